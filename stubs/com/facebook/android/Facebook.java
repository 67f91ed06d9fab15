/*
 * Stand-in for the old Facebook Android SDK: no Facebook app or server here. A login starts an
 * activity for result and is ended by the answer handed to authorizeCallback; the Graph API serves
 * "me" from that answer's extras; a dialog is logged and completes with a numbered post id.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONObject;

public class Facebook {

	private static final String AUTHORIZE_ACTION = "com.facebook.android.AUTHORIZE";
	private static final int DEFAULT_AUTH_ACTIVITY_CODE = 0xFACE;

	private String appId;
	private Bundle session;
	private int authRequestCode = -1;
	private DialogListener authListener;
	private int posts;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void authorize(Activity activity, DialogListener listener) {
		authorize(activity, null, DEFAULT_AUTH_ACTIVITY_CODE, listener);
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		authorize(activity, permissions, DEFAULT_AUTH_ACTIVITY_CODE, listener);
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		authRequestCode = activityCode;
		authListener = listener;
		activity.startActivityForResult(new Intent(AUTHORIZE_ACTION).putExtra("client_id", appId)
				.putExtra("scope", permissions == null ? "" : TextUtils.join(",", permissions)), activityCode);
	}

	/** Ends the login started for requestCode with the login activity's answer. */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
		if (requestCode != authRequestCode) {
			return;
		}
		authRequestCode = -1;
		Bundle extras = data == null ? null : data.getExtras();
		if (resultCode == Activity.RESULT_OK && extras != null && extras.getString("access_token") != null) {
			session = extras;
			authListener.onComplete(extras);
		} else if (resultCode == Activity.RESULT_OK && extras != null && extras.getString("error") != null) {
			authListener.onFacebookError(new FacebookError(extras.getString("error")));
		} else if (resultCode == Activity.RESULT_CANCELED) {
			authListener.onCancel();
		} else {
			authListener.onError(new DialogError("Login answered " + resultCode));
		}
	}

	/**
	 * Any completed login counts as valid here, unlike the real SDK, which also checks that the
	 * token has not expired.
	 */
	public boolean isSessionValid() {
		return session != null;
	}

	public String getAccessToken() {
		return session == null ? null : session.getString("access_token");
	}

	/** The Graph API: "me" is the logged-in user, from the login's other extras. */
	public String request(String graphPath) throws MalformedURLException, IOException {
		if (session == null) {
			throw new IOException("No session");
		}
		if (!"me".equals(graphPath)) {
			throw new MalformedURLException("Unknown graph path " + graphPath);
		}
		JSONObject user = new JSONObject();
		try {
			for (String key : session.keySet()) {
				if (!"access_token".equals(key)) {
					user.put(key, session.get(key));
				}
			}
		} catch (org.json.JSONException e) {
			throw new IOException(e);
		}
		return user.toString();
	}

	/**
	 * No dialog is shown and context is unused, unlike the real SDK, which opens a web dialog
	 * there; the listener is answered as if the user had posted.
	 */
	public void dialog(Context context, String action, Bundle params, final DialogListener listener) {
		for (String key : params.keySet()) {
			Log.i("Facebook", "dialog " + action + " " + key + "=" + params.get(key));
		}
		final Bundle values = new Bundle();
		values.putString("post_id", String.valueOf(++posts));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	/** The answers of a login or a dialog. */
	public static interface DialogListener {

		public void onComplete(Bundle values);

		public void onFacebookError(FacebookError e);

		public void onError(DialogError e);

		public void onCancel();
	}
}

/*
 * Wraps one Facebook SDK object behind a lazily created singleton and reports every outcome to a
 * caller's Callback as a string plus a result code. Login calls store the callback and the
 * fetch-profile flag in a shared LoginCallbacks listener before starting authorization. publish
 * builds an attachment JSON and opens a feed dialog that reports to PublishCallbacks. Each
 * listener keeps only the latest callback, so a new call replaces the target of any call still
 * pending. The host activity must pass its results to onActivityResult so the SDK can finish a
 * login.
 */
package es.no2.basketmania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookController {
	
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static FacebookController mInstance = null;
	/**
	 * This is the single SDK object behind every call, and setAppId changes its app id.
	 */
	private Facebook facebook = new Facebook("");
	/**
	 * Each login call reuses this one listener and replaces its callback.
	 */
	private final LoginCallbacks loginCallbacks = new LoginCallbacks();
	private final PublishCallbacks publishCallbacks = new PublishCallbacks();
	/**
	 * The non-greedy group stops at the first "]". For example, "Bundle[{post_id=12_34}]" yields
	 * "{post_id=12_34}".
	 */
	private static final Pattern BUNDLE_PATTERN = Pattern.compile("Bundle\\[(.*?)\\]");
	
	public static final FacebookController getInstance() {
		
		if(mInstance == null) {
			mInstance = new FacebookController();
		}
		
		return mInstance;
	}
	
	private FacebookController() {
		super();
	}
	
	public void setAppId(String appId) {
		facebook.setAppId(appId);
	}
	
	public void login(Activity activity, Callback callback) {
		login(activity, null, false, callback);
	}
	
	public void login(Activity activity, String[] permissions, Callback callback) {
		login(activity, permissions, false, callback);
	}
	
	/**
	 * A null permissions array selects the SDK overload that takes no permissions.
	 */
	public void login(Activity activity, String[] permissions, boolean getInfoAfterLogin, Callback callback) {
		loginCallbacks.setGetInfoAfterLogin(getInfoAfterLogin);
    	loginCallbacks.setCallback(callback);
    	if(permissions == null) {
    		facebook.authorize(activity, loginCallbacks);
    	}
    	else {
    		facebook.authorize(activity, permissions, loginCallbacks);
    	}
	}
	
	public void login(Activity activity, String[] permissions, int activityCode, Callback callback) {
		login(activity, permissions, activityCode, false, callback);
	}
	
	/**
	 * Unlike the overload without activityCode, this one passes permissions to the SDK even when
	 * they are null.
	 */
	public void login(Activity activity, String[] permissions, int activityCode, boolean getInfoAfterLogin, Callback callback) {
		loginCallbacks.setGetInfoAfterLogin(getInfoAfterLogin);
    	loginCallbacks.setCallback(callback);
		facebook.authorize(activity, permissions, activityCode, loginCallbacks);
	}
	
	public String getAccessToken() {
		return facebook.getAccessToken();
	}
	
	/**
	 * Requests "me" on a background thread and delivers the result on the main thread. A null or
	 * empty result is reported as RESULT_ERROR, and a null callback skips reporting.
	 */
	public void getUserInfo(final Callback callback) {
		new AsyncTask<Void, Void, String>() {
			
			protected String doInBackground(Void... params) {
				
				JSONObject json = null;
				try {
					String jSonString = facebook.request("me");
					json = new JSONObject(jSonString);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// Parsing and re-serializing yields null whenever the request or the parse fails.
				return json == null ? null : json.toString();
			};
			
			protected void onPostExecute(String result) {
				if(callback != null) {
					callback.onFinished(result, TextUtils.isEmpty(result) ? Callback.RESULT_ERROR : Callback.RESULT_OK);
				}
			};
			
		}.execute();
	}
	
	public boolean isSessionValid() {
		return facebook.isSessionValid();
	}
	
	/**
	 * Fields are added in a fixed order. The media item is added only when picture is non-null,
	 * and pictureURL becomes that image's link.
	 */
	public void publish(Context context, String linkName, String link,
			String linkDescription, String description, String picture, 
			String pictureURL, Callback callback) {
		
		JSONObject jsonBody = new JSONObject();
	    try {
	    	jsonBody.put("name", linkName);
			jsonBody.put("href", link);	
			jsonBody.put("caption", linkDescription);
			jsonBody.put("description", description);
			if(picture != null) {
				JSONObject mediaTag = new JSONObject();
				mediaTag.put("type", "image");
				mediaTag.put("src", picture);
				mediaTag.put("href", pictureURL);
				JSONArray mediaItems = new JSONArray();
				mediaItems.put(mediaTag);
				jsonBody.put("media", mediaItems);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	    
	    Bundle bundleParams = new Bundle();
	    bundleParams.putString("attachment",jsonBody.toString());
    	publishCallbacks.setCallback(callback);
	    
	    facebook.dialog(context, "stream.publish", bundleParams, publishCallbacks);
	}
	
	/**
	 * Passes the activity result to the SDK so it can complete authorize.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		facebook.authorizeCallback(requestCode, resultCode, data);
	}
	
	public static interface Callback {
		public static final int RESULT_OK = 0;
		public static final int RESULT_ERROR = 1;
		public static final int RESULT_FACEBOOK_ERROR = 2;
		public static final int RESULT_CANCEL = -1;
		
		public void onFinished(String data, int resultCode);
	}
	
	/**
	 * Reports the publish dialog's outcome to the most recently set callback.
	 */
	private class PublishCallbacks implements Facebook.DialogListener {
		
		private Callback callback = null;
		
		@Override
		public void onFacebookError(FacebookError e) {
			if(callback != null) {
				callback.onFinished(e.toString(), Callback.RESULT_FACEBOOK_ERROR);
			}
		}

		@Override
		public void onError(DialogError e) {
			if(callback != null) {
				callback.onFinished(e.toString(), Callback.RESULT_ERROR);
			}
		}

		@Override
		public void onCancel() {
			if(callback != null) {
				callback.onFinished(null, Callback.RESULT_CANCEL);
			}
		}
		
		@Override
		public void onComplete(Bundle values) {
            if(callback == null) {
            	return;
            }
            
            // Parses the Bundle's text form because the post id is not read by key.
            Matcher matcher = BUNDLE_PATTERN.matcher(values.toString());

    		if (matcher.find()) {
                String postId = matcher.group(1);

                // An empty bundle still gives RESULT_ERROR even when the pattern matched.
                callback.onFinished(postId, values.size() != 0 ? Callback.RESULT_OK : Callback.RESULT_ERROR);
            }
    		else {
    			callback.onFinished(values.toString(), values.size() != 0 ? Callback.RESULT_OK : Callback.RESULT_ERROR);
    		}
		}
		
		public void setCallback(Callback callback) {
			this.callback = callback;
		}
	}
	
	private class LoginCallbacks implements Facebook.DialogListener {
		
		private Callback callback = null;
		private boolean getInfoAfterLogin = false;
		
		@Override
		public void onFacebookError(FacebookError e) {
			if(callback != null) {
				callback.onFinished(e.toString(), Callback.RESULT_FACEBOOK_ERROR);
			}
		}

		@Override
		public void onError(DialogError e) {
			if(callback != null) {
				callback.onFinished(e.toString(), Callback.RESULT_ERROR);
			}
		}

		@Override
		public void onCancel() {
			if(callback != null) {
				callback.onFinished(null, Callback.RESULT_CANCEL);
			}
		}
		
	    /**
	     * When the flag is set, the profile JSON from getUserInfo replaces the login bundle as the
	     * reported data.
	     */
	    public void onComplete(Bundle values) {
	    	if(getInfoAfterLogin) {
	    		getUserInfo(callback);
	    	}
	    	else if(callback != null) {
	    		callback.onFinished(values == null ? "" : values.toString(), Callback.RESULT_OK);
	    	}
	    	// Clearing the flag means a later completion fetches the profile only if a new login
	    	// call sets it again.
	    	getInfoAfterLogin = false;
	    }
		
		public void setGetInfoAfterLogin(boolean getInfoAfterLogin) {
			this.getInfoAfterLogin = getInfoAfterLogin;
		}
		
		public void setCallback(Callback callback) {
			this.callback = callback;
		}
	}
	
}

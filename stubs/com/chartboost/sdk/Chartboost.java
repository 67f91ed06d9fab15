/*
 * Stand-in for the Chartboost ad SDK: no ad server here. Every interstitial request fills unless
 * noFill is set (by a test or a run); answers are posted to the main looper, as the real SDK
 * answers later.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class Chartboost {

	/** When true, every interstitial request fails with no fill. */
	public static boolean noFill;

	private static final String LOCATION = "Default";
	private static final Chartboost INSTANCE = new Chartboost();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private Activity activity;
	private String appId;
	private ChartboostDelegate delegate;
	private boolean cached;
	private boolean showing;

	public static Chartboost sharedChartboost() {
		return INSTANCE;
	}

	/**
	 * appSignature is ignored in this stub; the real SDK sends it with the app ID to authenticate
	 * its requests.
	 */
	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.activity = activity;
		this.appId = appId;
		this.delegate = delegate;
	}

	public void startSession() {
		Log.i("Chartboost", "session started for " + appId);
	}

	public void onStart(Activity activity) {
		this.activity = activity;
	}

	public void onStop(Activity activity) {
		// Nothing to pause: no ad view is drawn here.
	}

	public void onDestroy(Activity activity) {
		if (activity == this.activity) {
			this.activity = null;
			delegate = null;
			cached = false;
			showing = false;
		}
	}

	public void cacheInterstitial() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (delegate.shouldRequestInterstitial(LOCATION)) {
					load();
				}
			}
		});
	}

	public boolean hasCachedInterstitial() {
		return cached;
	}

	public void showInterstitial() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if ((cached || load()) && delegate.shouldDisplayInterstitial(LOCATION)) {
					cached = false;
					showing = true;
					Log.i("Chartboost", "interstitial shown");
					delegate.didShowInterstitial(LOCATION);
				}
			}
		});
	}

	/** Closes the interstitial on show, if any: true when the BACK press was used for that. */
	public boolean onBackPressed() {
		if (!showing) {
			return false;
		}
		showing = false;
		Log.i("Chartboost", "interstitial closed");
		delegate.didDismissInterstitial(LOCATION);
		delegate.didCloseInterstitial(LOCATION);
		return true;
	}

	private boolean load() {
		if (noFill) {
			Log.i("Chartboost", "interstitial failed to load: no fill");
			delegate.didFailToLoadInterstitial(LOCATION);
			return false;
		}
		cached = true;
		Log.i("Chartboost", "interstitial cached");
		delegate.didCacheInterstitial(LOCATION);
		return true;
	}
}

/*
 * Stand-in for the RevMob ad SDK: no ad server here. Every request fills unless noFill is set
 * (by a test or a run); answers are posted to the main looper, as the real SDK answers later.
 */
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;

public class RevMob {

	/** When true, every request fails with no fill. */
	public static boolean noFill;

	private final String appId;
	private RevMobTestingMode testingMode = RevMobTestingMode.DISABLED;

	private RevMob(String appId) {
		this.appId = appId;
	}

	public static RevMob start(Activity activity, String appId) {
		return new RevMob(appId);
	}

	public void setTestingMode(RevMobTestingMode testingMode) {
		this.testingMode = testingMode;
	}

	/**
	 * The banner is a blank view in this stub; the real SDK's banner loads and draws its ad
	 * itself.
	 */
	public RevMobBanner createBanner(Activity activity, RevMobAdsListener listener) {
		RevMobBanner banner = new RevMobBanner(activity);
		load("banner", listener, true);
		return banner;
	}

	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		load("fullscreen", listener, false);
		return new RevMobFullscreen(listener);
	}

	public void showFullscreen(Activity activity, RevMobAdsListener listener) {
		load("fullscreen", listener, true);
	}

	private void load(final String kind, final RevMobAdsListener listener, final boolean show) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (noFill) {
					Log.i("RevMob", kind + " not received: no fill");
					listener.onRevMobAdNotReceived("No ad for " + appId);
					return;
				}
				Log.i("RevMob", kind + " received for " + appId + " (testing " + testingMode + ")");
				listener.onRevMobAdReceived();
				if (show) {
					Log.i("RevMob", kind + " displayed");
					listener.onRevMobAdDisplayed();
				}
			}
		});
	}
}

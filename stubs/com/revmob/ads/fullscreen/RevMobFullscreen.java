/*
 * Stand-in for the RevMob ad SDK's fullscreen ad: showing it is logged and reported. Nothing is
 * drawn here, so there is nothing to hide.
 */
package com.revmob.ads.fullscreen;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.revmob.RevMobAdsListener;

public class RevMobFullscreen {

	private final RevMobAdsListener listener;

	public RevMobFullscreen(RevMobAdsListener listener) {
		this.listener = listener;
	}

	public void show() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Log.i("RevMob", "fullscreen displayed");
				listener.onRevMobAdDisplayed();
			}
		});
	}

	public void hide() {
	}
}

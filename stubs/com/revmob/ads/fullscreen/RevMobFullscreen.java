/* Stand-in for the RevMob ad SDK's fullscreen ad: showing it is logged and reported. */
package com.revmob.ads.fullscreen;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.revmob.RevMobAdsListener;

public class RevMobFullscreen {

	private final RevMobAdsListener listener;
	private boolean showing;

	public RevMobFullscreen(RevMobAdsListener listener) {
		this.listener = listener;
	}

	public void show() {
		showing = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Log.i("RevMob", "fullscreen displayed");
				listener.onRevMobAdDisplayed();
			}
		});
	}

	public void hide() {
		if (showing) {
			showing = false;
			Log.i("RevMob", "fullscreen hidden");
		}
	}
}

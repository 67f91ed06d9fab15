/*
 * Stand-in for the Millennial Media ad SDK's banner view: no ad server here. Every request fills
 * unless noFill is set (by a test or a run); the answer is posted to the main looper and goes to
 * the listener set at that time, none if it was cleared.
 */
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class MMAdView extends View implements MMAd {

	/** When true, every request fails with no fill. */
	public static boolean noFill;

	private String apid;
	private int width;
	private int height;
	private RequestListener listener;

	public MMAdView(Context context) {
		super(context);
	}

	public void setApid(String apid) {
		this.apid = apid;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	/** The request's targeting is not used: every request is filled alike. */
	public void setMMRequest(MMRequest request) {
	}

	/**
	 * Nothing is drawn in this stub: a fill is only logged and reported, while the real SDK loads
	 * the ad into this view.
	 */
	public void getAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (noFill) {
					Log.i("MillennialMedia", "banner failed for " + apid + ": no fill");
					if (listener != null) {
						listener.requestFailed(MMAdView.this, new MMException("No fill"));
					}
					return;
				}
				Log.i("MillennialMedia", "banner " + width + "x" + height + " filled and shown for " + apid);
				if (listener != null) {
					listener.requestCompleted(MMAdView.this);
				}
			}
		});
	}
}

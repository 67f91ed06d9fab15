/* Stand-in for the Google Analytics v2 SDK: hands out trackers that log their hits. */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

	private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}

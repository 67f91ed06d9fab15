/* Stand-in for the Google Analytics v2 SDK's tracker: no analytics server here, each hit is logged. */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void sendView(String appScreen) {
		Log.i("GoogleAnalytics", trackingId + " view " + appScreen);
	}

	public void sendEvent(String category, String action, String label, Long value) {
		Log.i("GoogleAnalytics", trackingId + " event " + category + " " + action + " " + label + " " + value);
	}
}

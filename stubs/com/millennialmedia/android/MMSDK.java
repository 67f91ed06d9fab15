/* Stand-in for the Millennial Media ad SDK's settings. */
package com.millennialmedia.android;

import android.view.View;

public final class MMSDK {

	private static final int DEFAULT_AD_ID = View.generateViewId();

	static int logLevel;

	public static void setLogLevel(int level) {
		logLevel = level;
	}

	/** The view id that an ad view takes when the app gives it none of its own. */
	public static int getDefaultAdId() {
		return DEFAULT_AD_ID;
	}
}

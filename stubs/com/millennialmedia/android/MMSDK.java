/* Stand-in for the Millennial Media ad SDK's settings. */
package com.millennialmedia.android;

import android.view.View;

public final class MMSDK {

	private static final int DEFAULT_AD_ID = View.generateViewId();

	/** No SDK log here. */
	public static void setLogLevel(int level) {
	}

	/** The view id that an ad view takes when the app gives it none of its own. */
	public static int getDefaultAdId() {
		return DEFAULT_AD_ID;
	}
}

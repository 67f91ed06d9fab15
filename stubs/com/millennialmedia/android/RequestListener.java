/* Stand-in for the Millennial Media ad SDK's listener: the answers to an ad request. */
package com.millennialmedia.android;

public interface RequestListener {

	void MMAdOverlayLaunched(MMAd mmAd);

	void MMAdOverlayClosed(MMAd mmAd);

	void MMAdRequestIsCaching(MMAd mmAd);

	void requestCompleted(MMAd mmAd);

	void requestFailed(MMAd mmAd, MMException exception);

	void onSingleTap(MMAd mmAd);
}

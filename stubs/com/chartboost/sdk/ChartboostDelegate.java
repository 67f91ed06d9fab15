/* Stand-in for the Chartboost ad SDK's delegate: questions and answers about its ads. */
package com.chartboost.sdk;

public interface ChartboostDelegate {

	boolean shouldRequestInterstitial(String location);

	boolean shouldDisplayInterstitial(String location);

	boolean shouldRequestInterstitialsInFirstSession();

	void didCacheInterstitial(String location);

	void didFailToLoadInterstitial(String location);

	void didShowInterstitial(String location);

	void didDismissInterstitial(String location);

	void didCloseInterstitial(String location);

	void didClickInterstitial(String location);

	boolean shouldRequestMoreApps();

	boolean shouldDisplayMoreApps();

	boolean shouldDisplayLoadingViewForMoreApps();

	void didCacheMoreApps();

	void didFailToLoadMoreApps();

	void didShowMoreApps();

	void didDismissMoreApps();

	void didCloseMoreApps();

	void didClickMoreApps();
}

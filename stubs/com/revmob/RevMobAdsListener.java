/* Stand-in for the RevMob ad SDK's listener: the answers to an ad request. */
package com.revmob;

public interface RevMobAdsListener {

	void onRevMobAdReceived();

	void onRevMobAdNotReceived(String message);

	void onRevMobAdDisplayed();

	void onRevMobAdDismiss();

	void onRevMobAdClicked();
}

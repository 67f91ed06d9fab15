/* Stand-in for the RevMob ad SDK's testing modes. */
package com.revmob;

public enum RevMobTestingMode {
	DISABLED
}

/* Stand-in for the Millennial Media ad SDK: an ad, as its listeners see it. */
package com.millennialmedia.android;

public interface MMAd {
}

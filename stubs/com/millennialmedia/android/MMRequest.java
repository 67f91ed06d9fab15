/* Stand-in for the Millennial Media ad SDK: the targeting of a request (none is set here). */
package com.millennialmedia.android;

public class MMRequest {
}

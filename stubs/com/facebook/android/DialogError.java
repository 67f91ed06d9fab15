/* Stand-in for the old Facebook Android SDK: a login or dialog that could not be completed. */
package com.facebook.android;

public class DialogError extends Exception {

	public DialogError(String message) {
		super(message);
	}
}

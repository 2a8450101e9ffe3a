/* Stand-in for the Facebook SDK's settings. Not Facebook's code. */
package com.facebook;

public final class Settings {

	private Settings() {
	}

	/** Enables a logging behaviour; the stand-in logs nothing, so there is nothing to enable. */
	public static void addLoggingBehavior(LoggingBehavior behavior) {
	}
}

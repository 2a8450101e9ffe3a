/* Stand-in for the Facebook SDK's settings: keeps the enabled logging behaviours. Not Facebook's code. */
package com.facebook;

import java.util.EnumSet;
import java.util.Set;

public final class Settings {

	private static final Set<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);

	private Settings() {
	}

	/** Enables a logging behaviour. */
	public static void a(LoggingBehavior behavior) {
		loggingBehaviors.add(behavior);
	}
}

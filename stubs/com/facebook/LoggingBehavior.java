/* Stand-in for the Facebook SDK's logging behaviours (see Settings). Not Facebook's code. */
package com.facebook;

public enum LoggingBehavior {
	INCLUDE_ACCESS_TOKENS
}

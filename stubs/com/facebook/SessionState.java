/* Stand-in for the Facebook SDK's session states (see Session). Not Facebook's code. */
package com.facebook;

public enum SessionState {
	CREATED, OPENED, CLOSED;

	/** Opened. */
	public boolean a() {
		return this == OPENED;
	}

	/** Closed. */
	public boolean b() {
		return this == CLOSED;
	}
}

/* Stand-in for the Facebook SDK's session status callback (see Session). Not Facebook's code. */
package com.facebook;

public interface bc {

	void a(Session session, SessionState state, Exception exception);
}

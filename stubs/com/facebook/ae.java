/* Stand-in for the Facebook SDK's request callback (see Request). Not Facebook's code. */
package com.facebook;

public interface ae {

	void a(Response response);
}

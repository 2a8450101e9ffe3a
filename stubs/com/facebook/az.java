/* Stand-in for the Facebook SDK's session builder (see Session). Not Facebook's code. */
package com.facebook;

import android.content.Context;

public class az {

	private String appId;

	public az(Context context) {
	}

	/** Sets the application id. */
	public az a(String appId) {
		this.appId = appId;
		return this;
	}

	/** Builds the session. */
	public Session a() {
		return new Session(appId);
	}
}

/*
 * Stand-in for the Facebook SDK's graph request. No server is asked: a POST to me/feed by an
 * opened session that holds publish_actions is kept in feed, in memory, and answered with the new
 * post's id; anything else is answered with an error. Not Facebook's code.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Request {

	/** The posts kept so far. */
	public static final List<Bundle> feed = new ArrayList<Bundle>();

	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod method;
	final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod method, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters;
		this.method = method;
		this.callback = callback;
	}

	Response run() {
		if (method != HttpMethod.POST || !"me/feed".equals(graphPath)) {
			return new Response(null, "Unsupported request: " + method + " " + graphPath);
		}
		if (session == null || !session.isOpened() || !session.getPermissions().contains("publish_actions")) {
			return new Response(null, "The session may not publish.");
		}
		feed.add(new Bundle(parameters));
		try {
			return new Response(new Response.Result(new JSONObject().put("id", "me_" + feed.size())), null);
		} catch (JSONException e) {
			return new Response(null, e.getMessage());
		}
	}

	public interface Callback {

		void onCompleted(Response response);
	}
}

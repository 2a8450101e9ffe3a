/* Stand-in for the Facebook SDK's graph response (see Request). Not Facebook's code. */
package com.facebook;

import org.json.JSONObject;

public class Response {

	private final Result result;
	private final String error;

	Response(Result result, String error) {
		this.result = result;
		this.error = error;
	}

	/** The error, null on success. */
	public String getError() {
		return error;
	}

	/** The result object, null on error. */
	public Result getGraphObject() {
		return result;
	}

	public static class Result {

		private final JSONObject json;

		Result(JSONObject json) {
			this.json = json;
		}

		public JSONObject getInnerJSONObject() {
			return json;
		}
	}
}

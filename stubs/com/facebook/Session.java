/*
 * Stand-in for the Facebook SDK's session, its builder and status callback. Sign-in is a service,
 * so nothing is asked of a server: logging in and asking for permissions start a sign-in activity
 * for a result, and that result, handed back through onActivityResult, opens the session or grants
 * the asked permissions. Not Facebook's code.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Session {

	/** Request code of the sign-in activity. */
	static final int SIGN_IN_REQUEST = 0xFB01;
	static final String SIGN_IN_ACTION = "com.facebook.SIGN_IN";

	private static Session active;

	private final String appId;
	private final List<String> permissions = new ArrayList<String>();
	private SessionState state = SessionState.CREATED;
	private StatusCallback callback;
	/** Permissions asked by a pending NewPermissionsRequest; null while a login is pending. */
	private List<String> askedPermissions;

	Session(String appId) {
		this.appId = appId;
	}

	/** The active session, or null. */
	public static Session getActiveSession() {
		return active;
	}

	public static void setActiveSession(Session session) {
		active = session;
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public boolean isClosed() {
		return state.isClosed();
	}

	public SessionState getState() {
		return state;
	}

	public List<String> getPermissions() {
		return new ArrayList<String>(permissions);
	}

	/** Logs in; no permission is granted yet. */
	public void openForRead(OpenRequest request) {
		callback = request.callback;
		askedPermissions = null;
		startSignIn(request.activity, new ArrayList<String>());
	}

	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		askedPermissions = request.permissions;
		startSignIn(request.activity, askedPermissions);
	}

	/** True when the result was the sign-in's; then the session and its callback are updated. */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (requestCode != SIGN_IN_REQUEST) {
			return false;
		}
		Exception error = null;
		if (resultCode != Activity.RESULT_OK) {
			error = new Exception("The sign-in was canceled.");
		}
		else if (askedPermissions == null) {
			state = SessionState.OPENED;
		}
		else {
			permissions.addAll(askedPermissions);
		}
		askedPermissions = null;
		if (callback != null) {
			callback.call(this, state, error);
		}
		return true;
	}

	private void startSignIn(Activity activity, List<String> asked) {
		Intent signIn = new Intent(SIGN_IN_ACTION);
		signIn.putExtra("app_id", appId);
		signIn.putStringArrayListExtra("permissions", new ArrayList<String>(asked));
		activity.startActivityForResult(signIn, SIGN_IN_REQUEST);
	}

	public static class OpenRequest {

		final Activity activity;
		StatusCallback callback;

		public OpenRequest(Activity activity) {
			this.activity = activity;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	public static class NewPermissionsRequest {

		final Activity activity;
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.activity = activity;
			this.permissions = permissions;
		}
	}

	public static class Builder {

		private String appId;

		public Builder(Context context) {
		}

		public Builder setApplicationId(String appId) {
			this.appId = appId;
			return this;
		}

		public Session build() {
			return new Session(appId);
		}
	}

	public interface StatusCallback {

		void call(Session session, SessionState state, Exception exception);
	}
}

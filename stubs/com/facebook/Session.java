/*
 * Stand-in for the Facebook SDK's session, under the names the app was built with. Sign-in is a
 * service, so nothing is asked of a server: logging in and asking for permissions start a sign-in
 * activity for a result, and that result, handed back through a(Activity, int, int, Intent), opens
 * the session or grants the asked permissions. Not Facebook's code.
 */
package com.facebook;

import android.app.Activity;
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
	private bc callback;
	/** Permissions asked by a pending NewPermissionsRequest; null while a login is pending. */
	private List<String> askedPermissions;

	Session(String appId) {
		this.appId = appId;
	}

	/** The active session, or null. */
	public static Session j() {
		return active;
	}

	public static void a(Session session) {
		active = session;
	}

	public boolean a() {
		return state.a();
	}

	public boolean b() {
		return state.b();
	}

	public SessionState c() {
		return state;
	}

	/** The granted permissions. */
	public List<String> g() {
		return new ArrayList<String>(permissions);
	}

	/** Logs in. */
	public void a(OpenRequest request) {
		callback = request.callback;
		askedPermissions = null;
		startSignIn(request.activity, new ArrayList<String>());
	}

	/** Asks for more permissions. */
	public void a(NewPermissionsRequest request) {
		askedPermissions = request.permissions;
		startSignIn(request.activity, askedPermissions);
	}

	/** True when the result was the sign-in's; then the session and its callback are updated. */
	public boolean a(Activity activity, int requestCode, int resultCode, Intent data) {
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
			callback.a(this, state, error);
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
		bc callback;

		public OpenRequest(Activity activity) {
			this.activity = activity;
		}

		/** Sets the status callback. */
		public OpenRequest b(bc callback) {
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
}

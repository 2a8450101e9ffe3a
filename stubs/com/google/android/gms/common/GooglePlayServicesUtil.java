/*
 * Stand-in for Google Play services' availability check (the device's part): it asks the
 * PackageManager whether com.google.android.gms is installed. Not Google's code.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class GooglePlayServicesUtil {

	private static final String SERVICES_PACKAGE = "com.google.android.gms";

	private GooglePlayServicesUtil() {
	}

	/** 0 when the services package is installed, else 1 (missing). */
	public static int isGooglePlayServicesAvailable(android.content.Context context) {
		try {
			context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
			return 0;
		} catch (PackageManager.NameNotFoundException e) {
			return 1;
		}
	}

	/** Missing (1), needs an update (2) and disabled (3) can be mended by the user. */
	public static boolean isUserRecoverableError(int code) {
		return code >= 1 && code <= 3;
	}

	/** Its button opens the store page of the services for a result to requestCode. */
	public static Dialog getErrorDialog(int code, final Activity activity, final int requestCode) {
		return new AlertDialog.Builder(activity).setTitle("Google Play services")
				.setMessage("Google Play services is missing (error " + code + ").")
				.setPositiveButton("Install", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SERVICES_PACKAGE));
						activity.startActivityForResult(store, requestCode);
					}
				}).create();
	}
}

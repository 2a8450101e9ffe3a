/*
 * Small app-wide helpers: a default ad request, the version name read once from the package
 * manager and cached, a title built from it, and a network check.
 */
package com.calvato.android.nasa_imena.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;
import com.calvato.android.nasa_imena.R;

public class AppUtils {
	private static String cachedVersionName = null;
	
	public static final AdRequest createAdRequest() {
		return new AdRequest.Builder().build();
	}
	public static String getVersionName(Context context) {
		// A failed lookup is ignored and leaves the cache null, so the caller gets null and the
		// next call tries again.
		if (cachedVersionName == null) {
			PackageInfo info;
			try {
				info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				cachedVersionName = info.versionName;
			} catch (Exception e) {}
		}
		return cachedVersionName;
	}
	
	public static String getTitleWithVersion(Context context) {
		// With a version the title is the app name, two spaces, then the version; without one it
		// is the name alone.
		return context.getResources().getString(R.string.app_name) + (getVersionName(context) == null ? "" : "  "+getVersionName(context));
	}
	
	public static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
	}
}

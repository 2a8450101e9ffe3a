/*
 * Reads and writes one private SharedPreferences file through a stored Context; setContext must be
 * called first, which FontManager.init does.
 */
package com.calvato.android.nasa_imena.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

	private static String prefsName = "nasa_imena_preferences";
	private static Context appContext;

	public static SharedPreferences getPreferences() {
		return appContext.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
	}

	public static void setContext(Context context) {
		appContext = context;
	}

	public static void putInt(String key, int value) {
		// commit writes synchronously, so the value is stored when this returns.
		getEditor().putInt(key, value).commit();
	}

	public static int getInt(String key, int defValue) {
		return getPreferences().getInt(key, defValue);
	}

	public static SharedPreferences.Editor getEditor() {
		return getPreferences().edit();
	}
}

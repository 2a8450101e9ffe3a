/*
 * Loads the shared typeface from the asset font.ttf and, in the same call, sets up AnimationHelper
 * and AppPreferences, so init must run first.
 */
package com.calvato.android.nasa_imena.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {
	private static Typeface typeface;

	public static Typeface getTypeface() {
		return typeface;
	}

	public static void init(Context context) {
		typeface = Typeface.createFromAsset(context.getAssets(), "font.ttf");
		AnimationHelper.loadAnimations(context);
		AppPreferences.setContext(context);
	}
}

/*
 * Builds one shared set of view animations and hands them out through static getters: four
 * horizontal slides that move a view by one full parent width, plus the platform fade-in and
 * fade-out. loadAnimations must run once with a Context before any getter or fade field is read,
 * since every field stays null until then; FontManager.init makes that call. All callers get the
 * same Animation objects, so a setting changed on one affects every view using it.
 */
package com.calvato.android.nasa_imena.util;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {
	/**
	 * Length of each slide in milliseconds; the fades keep whatever duration their platform
	 * resources define.
	 */
	private static int duration = 300;
	private static Animation slideInRight = null;
	private static Animation slideOutLeft = null;
	private static Animation slideInLeft = null;
	private static Animation slideOutRight = null;
	public static Animation fadeIn = null;
	public static Animation fadeOut = null;

	public static Animation getSlideInRight() {
		return slideInRight;
	}

	public static void loadAnimations(Context context) {
		initSlideInRight();
		initSlideOutLeft();
		initSlideInLeft();
		initSlideOutRight();

		// Only the fades need the Context, to read platform animation resources; the slides are
		// built in code.
		fadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
		fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
		
	}

	public static Animation getSlideOutLeft() {
		return slideOutLeft;
	}

	public static Animation getSlideInLeft() {
		return slideInLeft;
	}

	public static Animation getSlideOutRight() {
		return slideOutRight;
	}

	private static void initSlideInRight() {
		// RELATIVE_TO_PARENT makes 1.0 one parent width, so the view starts just past the right
		// edge and ends in its own place, with no vertical move.
		slideInRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		slideInRight.setDuration(duration);
		slideInRight.setInterpolator(new AccelerateInterpolator());
	}

	private static void initSlideOutLeft() {
		slideOutLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		slideOutLeft.setDuration(duration);
		slideOutLeft.setInterpolator(new AccelerateInterpolator());
	}

	private static void initSlideInLeft() {
		slideInLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				-1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		slideInLeft.setDuration(duration);
		slideInLeft.setInterpolator(new AccelerateInterpolator());
	}

	private static void initSlideOutRight() {
		slideOutRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		slideOutRight.setDuration(duration);
		slideOutRight.setInterpolator(new AccelerateInterpolator());
	}
}

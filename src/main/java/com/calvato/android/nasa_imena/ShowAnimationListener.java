/*
 * Listens to an animation only to make the activity's top menu visible the moment the animation
 * starts; the end and repeat callbacks do nothing.
 */
package com.calvato.android.nasa_imena;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    ShowAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Done at start rather than at end, so the menu is drawn for the whole run of the
        // animation instead of appearing only after it.
        activity.topMenuView.setVisibility(View.VISIBLE);
    }
}

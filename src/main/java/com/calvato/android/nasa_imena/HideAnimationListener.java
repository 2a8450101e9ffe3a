/*
 * Hides the activity's top menu once its hide animation has finished.
 */
package com.calvato.android.nasa_imena;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    HideAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The menu is set to GONE only after the animation has played on the still-visible view,
        // and then it stops taking layout space.
        activity.topMenuView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

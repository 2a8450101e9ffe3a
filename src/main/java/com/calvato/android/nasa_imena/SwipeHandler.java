/*
 * Maps swipes on the activity's view: a right swipe calls resetToStart, and a left swipe does
 * nothing.
 */
package com.calvato.android.nasa_imena;

import com.calvato.android.nasa_imena.core.SwipeTouchListener;

class SwipeHandler extends SwipeTouchListener {
    final MainActivity activity;

    SwipeHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeRight() {
        activity.resetToStart();
    }

    @Override
    public void onSwipeLeft() {
    }
}

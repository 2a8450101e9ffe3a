/*
 * Base touch listener that passes each touch event to a GestureDetector built on
 * SwipeGestureDetector, which calls back onSwipeLeft or onSwipeRight; subclasses supply just those
 * two.
 */
package com.calvato.android.nasa_imena.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector = new GestureDetector(new SwipeGestureDetector(this));

    public abstract void onSwipeLeft();

    public abstract void onSwipeRight();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's result, so the view treats the touch as consumed when the
        // detector handles it.
        return this.gestureDetector.onTouchEvent(event);
    }
}

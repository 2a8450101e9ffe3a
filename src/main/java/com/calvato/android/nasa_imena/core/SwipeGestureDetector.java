/*
 * Gesture callbacks that turn a mostly horizontal fling into a left or right swipe on the owning
 * SwipeTouchListener.
 */
package com.calvato.android.nasa_imena.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
    final SwipeTouchListener owner;

    SwipeGestureDetector(SwipeTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown lets the detector keep tracking the gesture; without it,
        // onFling is not delivered.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            float swipeY = e2.getY() - e1.getY();
            float swipeX = e2.getX() - e1.getX();
            if (Math.abs(swipeX) <= Math.abs(swipeY)) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            // Both distance and speed must exceed 50. For example, a 120-pixel rightward fling at
            // 300 pixels per second calls onSwipeRight, and a 40-pixel one returns false.
            if (Math.abs(swipeX) > 50.0f && Math.abs(velocityX) > 50.0f) {
                if (swipeX > 0.0f) {
                    this.owner.onSwipeRight();
                    return true;
                }
                this.owner.onSwipeLeft();
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}

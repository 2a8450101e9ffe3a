/*
 * Toggles the top menu. A visible menu animates out, and any other visibility, GONE or INVISIBLE,
 * counts as hidden and animates in.
 */
package com.calvato.android.nasa_imena;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.topMenuView.getVisibility() == View.VISIBLE) {
            activity.animateMenuOut();
        } else {
            activity.animateMenuIn();
        }
    }
}

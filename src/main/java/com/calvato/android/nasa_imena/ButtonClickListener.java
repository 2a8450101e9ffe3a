/*
 * Passes a click on a filter button to the activity, with the clicked view's id so the activity
 * can tell which filter was chosen.
 */
package com.calvato.android.nasa_imena;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    ButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onFilterClicked(v.getId());
    }
}

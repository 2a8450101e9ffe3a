/*
 * Passes a click on a name link inside the text to the activity, with the link's visible text,
 * through showHistoryName.
 */
package com.calvato.android.nasa_imena;

import com.calvato.android.nasa_imena.core.LinkClickListener;

class LinkClickHandler implements LinkClickListener {
    final MainActivity activity;

    LinkClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClick(String text) {
        activity.showHistoryName(text);
    }
}

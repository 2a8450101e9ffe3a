/*
 * Puts the banner ad into the screen's advertisement layout when the ad finishes loading, using
 * the adView held by the activity.
 */
package com.calvato.android.nasa_imena;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdLayoutListener extends AdListener {
    final MainActivity activity;

    AdLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        LinearLayout l = (LinearLayout) this.activity.findViewById(R.id.advertisement);
        // Each later ad load runs this again, and adding a view that already has a parent throws
        // IllegalStateException, so a repeat load only adds the view if it is not already in this
        // layout.
        if (this.activity.adView.getParent() != l) {
            l.addView(this.activity.adView);
        }
    }
}

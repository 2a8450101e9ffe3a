/*
 * Shows the activity's interstitial ad as soon as the ads library reports it has loaded.
 */
package com.calvato.android.nasa_imena;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // The show call runs only when the interstitial itself reports that it is loaded.
        if (activity.interAd.isLoaded()) {
            activity.interAd.show();
        }
    }
}

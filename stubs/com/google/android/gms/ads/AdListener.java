/* Stand-in for the ad service's listener (no ads are fetched). Not Google's code. */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}

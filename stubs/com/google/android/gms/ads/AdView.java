/*
 * Stand-in for the ad service's banner: a full-width view of banner height in a solid placeholder
 * colour. loadAd fetches nothing; it answers onAdLoaded later on the main looper, as a real load
 * does. Not Google's code.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Runnable loaded = new Runnable() {
		@Override
		public void run() {
			if (listener != null) {
				listener.onAdLoaded();
			}
		}
	};
	private AdListener listener;
	private AdSize size = AdSize.SMART_BANNER;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xFF4A7A3A);
	}

	/** The placeholder fetches nothing, so it has no use for the unit id. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize size) {
		this.size = size;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		mainHandler.post(loaded);
	}

	/** The placeholder neither refreshes nor plays, so pausing and resuming have nothing to stop. */
	public void pause() {
	}

	public void resume() {
	}

	/** Drops a load that has not answered yet. */
	public void destroy() {
		mainHandler.removeCallbacks(loaded);
		listener = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (size.heightDp * getResources().getDisplayMetrics().density + 0.5f);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}
}

/*
 * A timer job for the intro screen: it loads the data store without a listener, opens the main
 * activity, then cancels the intro's visibility timer.
 */
package com.calvato.android.nasa_imena;

import java.util.TimerTask;

import com.calvato.android.nasa_imena.core.DataStore;

class IntroTimerTask extends TimerTask {

	final IntroActivity	introActivity;

	IntroTimerTask(IntroActivity activity) {
		introActivity = activity;
	}
	
	@Override
	public void run()
	{
		DataStore.initialize(introActivity.getApplicationContext(), null);
		introActivity.openMainActivity();
		introActivity.visibilityTimer.cancel();
	}

}

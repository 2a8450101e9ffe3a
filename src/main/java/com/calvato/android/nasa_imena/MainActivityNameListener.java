/*
 * Sends link clicks from name text to MainActivity.addToHistory, which shows the clicked name and
 * records the previous one.
 */
package com.calvato.android.nasa_imena;

import com.calvato.android.nasa_imena.core.LinkClickListener;

class MainActivityNameListener implements LinkClickListener {

	final MainActivity	mainActivity;

	MainActivityNameListener(MainActivity activity) {
		mainActivity = activity;
	}
	
	@Override
	public void onLinkClick(String name)
	{

		mainActivity.addToHistory(name);

	}

}

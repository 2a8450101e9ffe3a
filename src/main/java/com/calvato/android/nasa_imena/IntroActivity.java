package com.calvato.android.nasa_imena;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Timer;

public class IntroActivity  extends Activity {

	/**
	 * Guards onResume so the intro timer is scheduled at most once per activity instance.
	 */
	private boolean timerScheduled = false;

	/**
	 * Runs the intro's single task; the task cancels it when done so its thread ends.
	 */
	Timer visibilityTimer;
	
	/**
	 * Check the device to make sure it has the Google Play Services APK. If
	 * it doesn't, display the error dialog from Google Play services when the
	 * error is recoverable, otherwise close the activity.
	 * 
	 * @return true if Google Play services is available
	 */
	private boolean checkPlayServices()
	{
		boolean ret=true;
		// Check that Google Play services is available
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
	
		// If Google Play services is not available
		if (resultCode != 0) 
		{
			// Get the error dialog from Google Play services
			// if there is an error

			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) 
			{
				// Display an error dialog
				showErrorDialog(resultCode);
			}
			else
			{
				Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();

				finish();
			}		
			// False also when a recoverable dialog is shown; timerScheduled stays false, so the
			// check runs again on the next onResume.
			ret = false;
		}
		
		return ret;
	}
	
	protected void openMainActivity()
	{
		startActivity(new Intent(this, MainActivity.class));
		// Finishing removes the intro from the back stack, so Back from MainActivity doesn't
		// return here.
		finish();
	}
	
	/**
	 * Show a dialog returned by Google Play services for the
	 * connection error code
	 *
	 */
	void showErrorDialog(int code) 
	{
		// 1001 is the request code handled in onActivityResult
		Dialog dialog = GooglePlayServicesUtil.getErrorDialog(code, this, 1001);
		dialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{

		// Choose what to do based on the request code
		switch (requestCode) 
		{
		  case 1001 :
			  
			  // Only a cancel closes the activity; any other result just returns, and the next
			  // onResume repeats the check.
			  if (resultCode == Activity.RESULT_CANCELED) 
			  {	            
				  Toast.makeText(this, "Google Play Services must be installed.",
		                           Toast.LENGTH_SHORT).show();
                  finish();
			  }
		
			  break;
	  	
		  default:
			  super.onActivityResult(requestCode, resultCode, intent);
			  break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();

		//prvi put u radu aplikacije
		if (!timerScheduled)
		{	
			if (checkPlayServices())
			{
				// Set before scheduling so a later resume can't start a second timer.
				timerScheduled  = true;
		
				visibilityTimer = new Timer();
				// The task runs once after 1000 ms on the Timer's own background thread, not the
				// UI thread.
				visibilityTimer.schedule(new IntroTimerTask(this), 1000);
			}
		}
	}
}

/*
 * Opens external targets for taps on the About screen's icons. The Facebook and Twitter icons open
 * their configured links, the email icon opens a chooser for a prefilled plain-text message, and
 * any other view opens the activity's keyopsLink.
 */
package com.calvato.android.nasa_imena;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvato.android.nasa_imena.util.AppUtils;

class AboutClickListener implements View.OnClickListener {

	final AboutActivity	aboutActivity;

	AboutClickListener(AboutActivity screen) {
		aboutActivity = screen;
	}

	@Override
	public void onClick(View btn)
	{
		// This is the default link for any tapped view other than the three icons checked below.
		String linkVal = aboutActivity.keyopsLink;
		Intent i;
		if (btn.getId() == R.id.img_facebook) {

			linkVal = aboutActivity.getResources().getString(R.string.facebook_link);

		}
		else if (btn.getId() == R.id.img_twetter) {

			linkVal = aboutActivity.getResources().getString(R.string.tweeter_link);

		}
		else if (btn.getId() == R.id.img_email) {

			i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_EMAIL, new String[] { aboutActivity.getResources().getString(R.string.keyops_email) });
			// The subject carries the app title with its version, so a mail shows which build it
			// came from.
			i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getTitleWithVersion(aboutActivity));
			i.putExtra(Intent.EXTRA_TEXT, "");
			try {
				aboutActivity.startActivity(Intent.createChooser(i, "E-Mail..."));
			} catch (ActivityNotFoundException ex) {
			}

			// Returning here keeps the email tap from also reaching the ACTION_VIEW launch below.
			return;

		}

		// Only the link case gets here, and unlike the email chooser this launch has no
		// ActivityNotFoundException guard.
		i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(linkVal));
		aboutActivity.startActivity(i);

	}

}

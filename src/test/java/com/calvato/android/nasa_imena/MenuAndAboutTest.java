/*
 * Checks that each options menu item and each About screen link starts the intent it should. Every
 * started intent is read back into a short string: its action and data, or, for a chooser, the
 * action of the intent it wraps. Without an active network, the four web items start nothing and
 * show one toast each.
 */
package com.calvato.android.nasa_imena;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuAndAboutTest {

	/**
	 * Clicks the view only for a nonzero id, so menu() can click a menu item itself and pass 0 to
	 * reuse the reading. The chooser branch reports the wrapped action, because a chooser's own
	 * data is not what was shared.
	 */
	private static String opened(Activity activity, int id) {
		if (id != 0) {
			activity.findViewById(id).performClick();
		}
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? "chooser " + ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction()
				: intent.getAction() + " " + intent.getDataString();
	}

	private static String menu(MainActivity activity, int itemId) {
		shadowOf(activity).clickMenuItem(itemId);
		return opened(activity, 0);
	}

	@Test
	public void optionsMenuItemsStartTheirIntents() {
		Names.reset();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		String market = activity.getString(R.string.market_url);
		String link = activity.getString(R.string.market_short_url);

		// Each web item opens a view intent on a URL built from string resources; the tweet URL
		// appends the recommendation text, the short link and a via handle as query parameters.
		assertEquals(Intent.ACTION_VIEW + " " + market + activity.getString(R.string.market_developer), menu(activity, R.id.mnm_more_app));
		assertEquals(Intent.ACTION_VIEW + " https://plus.google.com/share?url=" + link, menu(activity, R.id.mnm_share_googlep));
		assertEquals(Intent.ACTION_VIEW + " https://twitter.com/intent/tweet?text=" + activity.getString(R.string.preporuka_text) + "&url=" + link
				+ "&via=sampleStudio", menu(activity, R.id.mnm_share_tweteer));
		assertEquals(Intent.ACTION_VIEW + " " + market + activity.getString(R.string.market_details), menu(activity, R.id.mnm_rate));
		// About starts its activity by class, so it is checked by component instead of through
		// opened().
		shadowOf(activity).clickMenuItem(R.id.mnm_about);
		assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("chooser " + Intent.ACTION_SEND, menu(activity, R.id.mnm_share_more));

		ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With the active network cleared, each of the four web items must start nothing, giving
		// exactly four toasts, the last of them the no-network text.
		shadowOf(network).setActiveNetworkInfo(null);
		for (int id : new int[] { R.id.mnm_more_app, R.id.mnm_share_googlep, R.id.mnm_share_tweteer, R.id.mnm_rate }) {
			shadowOf(activity).clickMenuItem(id);
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
		assertEquals(4, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.str_no_network), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutScreenShowsTheTitleAndOpensItsLinks() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		String donate = ((TextView) about.findViewById(R.id.app_donate)).getText().toString();
		// The donate text must embed the app name and version in quotes; passing the text as the
		// message shows it when the check fails.
		assertTrue(donate, donate.contains("\"Naša Imena 1.0\""));

		assertEquals(Intent.ACTION_VIEW + " " + about.getString(R.string.keyops_link), opened(about, R.id.app_author));
		assertEquals(Intent.ACTION_VIEW + " " + about.getString(R.string.facebook_link), opened(about, R.id.img_facebook));
		assertEquals(Intent.ACTION_VIEW + " " + about.getString(R.string.tweeter_link), opened(about, R.id.img_twetter));

		about.findViewById(R.id.img_email).performClick();
		// The e-mail button wraps its send intent in a chooser, so the recipient and subject are
		// read from the wrapped intent; the subject's two spaces are expected as they stand.
		Intent email = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { about.getString(R.string.keyops_email) }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Naša Imena  1.0", email.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}

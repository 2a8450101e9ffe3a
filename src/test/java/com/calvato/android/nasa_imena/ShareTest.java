/*
 * Runs each share button on Ana's details page: saving her image, the interstitial after a save,
 * the Twitter and text shares, and the Facebook flow of sign-in, publish permission and post, plus
 * the offline case. setUp reseeds the names, builds MainActivity and taps Ana, so every test
 * begins on the details page. click() idles the main looper after each tap so posted work has run
 * before any check.
 */
package com.calvato.android.nasa_imena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import com.facebook.Request;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		Names.reset();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		Names.tap(activity, "Ana");
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Confirms the dialog and runs exactly one looper task, so the spinner is up but the rendered
	 * result has not yet been handled.
	 */
	private void answerYes() throws InterruptedException {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).runOneTask();
		// The image renders off the UI thread, so the spinner shows until its result comes back.
		assertTrue(activity.progressDialog.isShowing());
		// Polls up to 250 times at 20 ms, about five seconds, until the activity drops its
		// progressDialog; idling on each pass delivers the result posted back from the rendering
		// thread.
		for (int i = 0; i < 250 && activity.progressDialog != null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void saveWritesTheNameImageAndOpensIt() throws Exception {
		click(R.id.btnShareSave);
		answerYes();

		// The file is named after the lowercased title inside the app folder; decoding it proves a
		// readable image was written.
		File image = new File(Environment.getExternalStorageDirectory(), "Nasa Imena/ana.png");
		assertNotNull(BitmapFactory.decodeFile(image.getPath()));
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// The view intent opens the saved file by its file URI with a wildcard image type.
		assertEquals("file://" + image.getAbsolutePath(), open.getData().toString());
		assertEquals("image/*", open.getType());
		assertEquals(activity.getString(R.string.str_image_saved), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveThatCannotWriteToastsTheError() throws Exception {
		// A plain file where the folder should be makes the save fail, so the error toast shows
		// and nothing is opened.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Nasa Imena").createNewFile());
		click(R.id.btnShareSave);
		answerYes();

		assertEquals(activity.getString(R.string.str_error_image_not_saved), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void saveShowsAnInterstitialAtMostOnceInTwoMinutes() throws Exception {
		click(R.id.btnShareSave);
		answerYes();
		// The first save leaves a loaded interstitial and the dialog titled Reklama.
		InterstitialAd first = activity.interAd;
		assertTrue(first.isLoaded());
		assertEquals("Reklama", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		click(R.id.btnShareSave);
		answerYes();
		// An immediate second save keeps the same ad object, so no new one is loaded.
		assertSame(first, activity.interAd);
	}

	@Test
	public void twitterAndTextShareStartTheirIntents() {
		click(R.id.btnShareTwit);
		Intent tweet = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tweet.getAction());
		// The text parameter is empty here, unlike the menu's tweet, which carries the
		// recommendation text.
		assertEquals("https://twitter.com/intent/tweet?text=&url=" + activity.getString(R.string.market_short_url) + "&via=sampleStudio",
				tweet.getDataString());

		click(R.id.btnShareShare);
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The subject joins the app name and the current title, as the Facebook post's name does
		// below.
		assertEquals("Naša Imena - Ana", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void facebookShareSignsInAsksToPublishAndPosts() {
		click(R.id.btnShareFb);
		Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Recreating between sign-in and its result checks that the pending flag survives; Ana is
		// tapped again, so the new activity is back on her details before the result arrives.
		controller.recreate();
		activity = controller.get();
		assertTrue(activity.pendingFbRequest);
		Names.tap(activity, "Ana");

		// An OK sign-in leads to a publish-permission request, and its OK result sends the post
		// that Request.feed records.
		shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
		Intent publish = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(publish, Activity.RESULT_OK, new Intent());
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, Request.feed.size());
		Bundle post = Request.feed.get(0);
		// The post carries the name line, the title as caption, a description that is only its
		// label since nothing follows it, the short store link and the logo picture.
		assertEquals("Naša Imena - Ana", post.getString("name"));
		assertEquals("Ana", post.getString("caption"));
		assertEquals("Značenje imena: ", post.getString("description"));
		assertEquals(activity.getString(R.string.market_short_url), post.getString("link"));
		assertTrue(post.getString("picture").endsWith("logo_nasa_imena_150.png"));
		assertEquals("Poruka je uspešno poslata.", ShadowToast.getTextOfLatestToast());
		// A finished post clears the pending flag.
		assertFalse(activity.pendingFbRequest);
	}

	@Test
	public void canceledFacebookSignInShowsTheErrorDialogAndPostsNothing() {
		click(R.id.btnShareFb);
		Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
		// A cancelled sign-in ends in the Greška dialog and posts nothing.
		shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Greška", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(Request.feed.isEmpty());
	}

	@Test
	public void withoutNetworkFacebookAndTwitterOnlyToast() {
		ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline, each of the two buttons only shows a toast; a count of two and no started
		// intent confirm that neither went further.
		shadowOf(network).setActiveNetworkInfo(null);
		click(R.id.btnShareFb);
		assertEquals(activity.getString(R.string.str_no_network), ShadowToast.getTextOfLatestToast());
		click(R.id.btnShareTwit);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}

/*
 * Checks both outcomes of IntroActivity. With a package registered under the Play services name,
 * it starts MainActivity once its timer fires, finishes, and leaves a DataStore behind. Without
 * that package, it shows an error dialog whose positive button starts an activity for result, and
 * a cancelled result ends the intro with a toast.
 */
package com.calvato.android.nasa_imena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.calvato.android.nasa_imena.core.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

	@Test
	public void withPlayServicesOpensMainAfterItsTimer() throws Exception {
		// Clearing the shared store first makes the final non-null check prove that this intro
		// created it, not an earlier test.
		DataStore.instance = null;
		PackageInfo services = new PackageInfo();
		services.packageName = "com.google.android.gms";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(services);

		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		// Nothing is started right after setup, which shows the move to MainActivity waits for the
		// timer.
		assertNull(shadowOf(intro).getNextStartedActivity());
		Intent next = null;
		// Up to 60 sleeps of 50 ms, about three seconds; if the timer never fires, next stays null
		// and the following line fails on it.
		for (int i = 0; i < 60 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(intro).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(intro.isFinishing());
		assertNotNull(DataStore.getInstance());
	}

	@Test
	public void withoutPlayServicesShowsTheErrorDialogAndACancelEndsTheIntro() {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		// The positive button starts an activity for result, and its intent is fed back as
		// cancelled to play the user leaving without installing.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(intro).getNextStartedActivityForResult().intent;
		shadowOf(intro).receiveResult(store, Activity.RESULT_CANCELED, null);

		assertEquals("Google Play Services must be installed.", ShadowToast.getTextOfLatestToast());
		assertTrue(intro.isFinishing());
	}
}

/*
 * start() drives the real lifecycles of both activities, and screen() turns each one into a PNG by
 * measuring, laying out and drawing its decor view into a bitmap of the display's size. Nothing is
 * asserted; the run only prints the intro's outcome and the paths it wrote, so IntroActivityTest
 * is where these steps are checked.
 */
package com.calvato.android.nasa_imena;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as the host: a device with Google Play services launches
 * IntroActivity, waits for its timer, opens the MainActivity it started and writes both screens
 * to target/screens. Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Registering a package under the Play services name sends IntroActivity down its success
		// path instead of the error dialog that IntroActivityTest shows without it.
		PackageInfo services = new PackageInfo();
		services.packageName = "com.google.android.gms";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(services);

		Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		screen(intro, "intro");
		Intent next = null;
		// Polls up to 100 times at 50 ms, about five seconds; sleeping lets real time pass for the
		// intro's timer, and the loop stops as soon as a started intent appears.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(intro).getNextStartedActivity();
		}
		System.out.println("IntroActivity started " + next + ", finishing: " + intro.isFinishing());

		// MainActivity is built from the intent the intro sent, so it starts with whatever that
		// intent carries.
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// Idling the main looper runs work posted during setup before the screen is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		screen(main, "main");
	}

	private static void screen(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// Measuring with EXACTLY specs at the display size and laying out at 0,0 gives every view
		// its final bounds before drawing, so the bitmap covers the whole screen.
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens", name + ".png");
		// mkdirs creates target/screens on the first run; its result is not checked, so a failure
		// surfaces as the stream's exception.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect here.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote " + file.getAbsolutePath());
	}
}

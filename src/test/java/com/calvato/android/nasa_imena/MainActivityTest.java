/*
 * Drives MainActivity through its list, filter buttons, search, menu animation, detail page, name
 * links and banner. Every test starts from the four names Names.reset() seeds and a freshly built
 * activity. The helpers read which drawable a button was created from and which titles the list
 * shows, so each check goes through the views the user sees.
 */
package com.calvato.android.nasa_imena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		// The reset comes before the activity is built, so the list it sets up holds exactly the
		// four seeded names.
		Names.reset();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Returns the resource id the button's background drawable was created from, which tells the
	 * checked look from the normal one.
	 */
	private int background(int buttonId) {
		return shadowOf(activity.findViewById(buttonId).getBackground()).getCreatedFromResId();
	}

	@Test
	public void listsTheNamesWithTheirSexIcons() {
		// Only Ana and Marko show at start because the first type button starts checked and both
		// carry flagEight.
		assertEquals("Ana,Marko", Names.listed(activity));
		ListView list = (ListView) activity.findViewById(R.id.paragraphList);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Ana", ((TextView) row.findViewById(R.id.title)).getText().toString());
		// Ana is female, so the first sex icon is gone and the second visible.
		assertEquals(View.GONE, row.findViewById(R.id.img_sex1).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.img_sex2).getVisibility());
	}

	@Test
	public void filterButtonsRedrawRefilterAndTheFlagsOutliveTheActivity() {
		assertEquals(R.drawable.custom_btn_whiskey_checked, background(R.id.btnType1));
		// Unchecking the only checked type button leaves no type selected, and with none the list
		// filters by sex alone, so all four names show.
		activity.findViewById(R.id.btnType1).performClick();
		assertEquals(R.drawable.custom_btn_whiskey_normal, background(R.id.btnType1));
		assertEquals("Ana,Marko,Milan,Mila", Names.listed(activity));

		// With btnType3 alone only Mila qualifies; switching btnSex2 off hides female names and
		// empties the list, then turning btnSex1 off and btnSex2 back on leaves females only, so
		// Mila returns.
		activity.findViewById(R.id.btnType3).performClick();
		activity.findViewById(R.id.btnSex2).performClick();
		assertEquals(R.drawable.custom_btn_whiskey_normal, background(R.id.btnSex2));
		assertEquals("", Names.listed(activity));
		activity.findViewById(R.id.btnSex1).performClick();
		activity.findViewById(R.id.btnSex2).performClick();
		// The pressed state follows the flag as well as the drawable.
		assertTrue(activity.findViewById(R.id.btnSex2).isPressed());
		assertEquals("Mila", Names.listed(activity));

		// The flags outlive the destroyed activity, so a new one shows the same filter and the
		// same button drawables.
		controller.pause().stop().destroy();
		MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Mila", Names.listed(next));
		// background() reads from the activity field, so it is pointed at the new activity first.
		activity = next;
		assertEquals(R.drawable.custom_btn_whiskey_normal, background(R.id.btnType1));
		assertEquals(R.drawable.custom_btn_whiskey_checked, background(R.id.btnType3));
	}

	@Test
	public void searchNarrowsTheListAndTheSearchKeyFocusesIt() {
		// Opening every type first leaves the search as the only thing narrowing the list.
		activity.findViewById(R.id.btnType1).performClick();
		EditText search = (EditText) activity.findViewById(R.id.inputSearch);
		// A prefix match: Mil keeps Milan and Mila, and clearing the text restores all four.
		search.setText("Mil");
		assertEquals("Milan,Mila", Names.listed(activity));
		search.setText("");
		assertEquals("Ana,Marko,Milan,Mila", Names.listed(activity));

		// The list takes focus first, so moving focus to the search field is a visible change;
		// onKeyDown must also report the search key as handled.
		activity.findViewById(R.id.paragraphList).requestFocus();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
		assertTrue(search.hasFocus());
	}

	@Test
	public void menuIconSlidesTheFilterBarOutAndIn() {
		View menu = activity.findViewById(R.id.top_menu);
		activity.findViewById(R.id.imgTopMenu).performClick();
		// Idling 500 ms lets the slide animation run to its end before visibility is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.GONE, menu.getVisibility());

		activity.findViewById(R.id.imgTopMenu).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.VISIBLE, menu.getVisibility());
	}

	@Test
	public void rowTapShowsDetailsAndBackOrSwipeReturns() {
		EditText search = (EditText) activity.findViewById(R.id.inputSearch);
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown and a history entry planted, so the tap can be seen to hide the
		// one and clear the other.
		keyboard.showSoftInput(search, 0);
		activity.history.add("Milan");

		Names.tap(activity, "Ana");
		// Child 1 of the flipper is the details page and child 0 the list.
		assertEquals(1, activity.flipper.getDisplayedChild());
		assertEquals("Ana", ((TextView) activity.findViewById(R.id.txtName)).getText().toString());
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		assertTrue(activity.history.isEmpty());

		// Back from the details returns to the list instead of leaving.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, activity.flipper.getDisplayedChild());

		Names.tap(activity, "Marko");
		View print = activity.findViewById(R.id.layPrint);
		long down = SystemClock.uptimeMillis();
		// A drag from x 10 to x 250, 240 pixels to the right over the print area, is read as a
		// swipe back to the list.
		print.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 100, 0));
		print.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
		print.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 250, 100, 0));
		assertEquals(0, activity.flipper.getDisplayedChild());

		// Back on the list asks first; only the positive answer finishes the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(activity.isFinishing());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nameLinksAndTrailNames() {
		Names.tap(activity, "Ana");
		// Calls the link listener that DataStore holds, as a tapped name link in the details
		// would.
		com.calvato.android.nasa_imena.core.DataStore.listener.onLinkClick("Marko");
		assertEquals("Marko", activity.currentName.title);
		// Following a link records the name left behind in history and prints it in the trail
		// text.
		assertEquals(Arrays.asList("Ana"), activity.history);
		assertTrue(((TextView) activity.findViewById(R.id.txtHistory)).getText().toString().contains("Ana"));

		// An unknown name only shows a toast and keeps the current name.
		com.calvato.android.nasa_imena.core.DataStore.listener.onLinkClick("Nepoznato");
		assertEquals("Ne postoje detalji za odabrano ime.", ShadowToast.getTextOfLatestToast());
		assertEquals("Marko", activity.currentName.title);

		// Opening a trail name shows it without changing the history list.
		activity.showHistoryName("Ana");
		assertEquals("Ana", ((TextView) activity.findViewById(R.id.txtName)).getText().toString());
		assertEquals(Arrays.asList("Ana"), activity.history);
	}

	@Test
	public void bannerSitsInTheAdvertisementBar() {
		LinearLayout bar = (LinearLayout) activity.findViewById(R.id.advertisement);
		// The looper is idled before counting, so any posted banner setup has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, bar.getChildCount());
		assertTrue(bar.getChildAt(0) instanceof AdView);
	}
}

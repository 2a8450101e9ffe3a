package com.calvato.android.nasa_imena;

import android.widget.Adapter;
import android.widget.ListView;

import com.calvato.android.nasa_imena.core.DataItem;
import com.calvato.android.nasa_imena.core.DataStore;
import com.facebook.Request;
import com.facebook.Session;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Test data: data.db ships empty, so tests put their own names into a fresh DataStore. Robolectric
 * keeps statics between tests, so the store and the Facebook stand-in are reset here.
 */
public final class Names {

	static final int MALE = 1, FEMALE = 2, FOUR = 4, EIGHT = 8, SIXTEEN = 16;

	/** Ana and Marko carry flagEight (the first type button's names), Milan flagFour, Mila flagSixteen. */
	static void reset() {
		DataStore.instance = null;
		DataStore.initialize(RuntimeEnvironment.getApplication(), null);
		Request.feed.clear();
		Session.setActiveSession(null);
		add("Ana", FEMALE | EIGHT);
		add("Marko", MALE | EIGHT);
		add("Milan", MALE | FOUR);
		add("Mila", FEMALE | SIXTEEN);
	}

	public static DataItem item(String title, int flags) {
		DataItem item = new DataItem("?", "");
		item.title = title;
		item.male = (flags & MALE) != 0;
		item.female = (flags & FEMALE) != 0;
		item.flagFour = (flags & FOUR) != 0;
		item.flagEight = (flags & EIGHT) != 0;
		item.flagSixteen = (flags & SIXTEEN) != 0;
		return item;
	}

	static void add(String title, int flags) {
		DataItem item = item(title, flags);
		DataStore.getInstance().getItems().add(item);
		DataStore.getInstance().itemsByTitle.put(title, item);
	}

	/** Taps the list row of a shown name. */
	static void tap(MainActivity activity, String title) {
		ListView list = (ListView) activity.findViewById(R.id.paragraphList);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (title.equals(((DataItem) list.getAdapter().getItem(i)).title)) {
				Shadows.shadowOf(list).performItemClick(i);
				return;
			}
		}
		throw new AssertionError(title + " is not listed");
	}

	/** The titles the list shows, joined by commas. */
	static String listed(MainActivity activity) {
		return titles(((ListView) activity.findViewById(R.id.paragraphList)).getAdapter());
	}

	/** The titles an adapter holds, joined by commas. */
	public static String titles(Adapter adapter) {
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			titles.append(i > 0 ? "," : "").append(((DataItem) adapter.getItem(i)).title);
		}
		return titles.toString();
	}
}

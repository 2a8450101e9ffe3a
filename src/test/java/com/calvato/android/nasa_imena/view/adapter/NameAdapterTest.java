/*
 * Tests NameAdapter's flag filter and search prefix on five names, reading each result as
 * comma-joined titles.
 */
package com.calvato.android.nasa_imena.view.adapter;

import static com.calvato.android.nasa_imena.Names.item;
import static org.junit.Assert.assertEquals;

import com.calvato.android.nasa_imena.Names;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NameAdapterTest {

	private final NameAdapter adapter = new NameAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
			item("Ana", 2 | 8), item("Marko", 1 | 8), item("Milan", 1 | 4), item("Mila", 2 | 16), item("Nada", 2 | 4 | 16)));

	private String filtered(boolean male, boolean female, boolean four, boolean eight, boolean sixteen) {
		// filtered() reapplies the flags and returns the titles left.
		adapter.filterByFlags(male, female, four, eight, sixteen, false);
		return Names.titles(adapter);
	}

	@Test
	public void typeFlagsSelectTheirNamesCrosswise() {
		// The type arguments cross over the flag names: the first selects flagEight names (Ana,
		// Marko), the second flagFour (Milan, Nada), the third flagSixteen (Mila, Nada); Nada
		// holds two flags yet is listed once.
		assertEquals("Ana,Marko", filtered(true, true, true, false, false));
		assertEquals("Milan,Nada", filtered(true, true, false, true, false));
		assertEquals("Mila,Nada", filtered(true, true, false, false, true));
		assertEquals("Ana,Marko,Mila,Nada", filtered(true, true, true, false, true));
		// Sex narrows after type: first and third types give Ana, Marko, Mila and Nada, and
		// dropping males removes Marko.
		assertEquals("Ana,Mila,Nada", filtered(false, true, true, false, true));
	}

	@Test
	public void allOrNoTypeFlagsFilterBySexAlone() {
		// All three or none of the type flags fall back to sex alone; males only gives Marko and
		// Milan, and both sexes off empties the list.
		assertEquals("Ana,Marko,Milan,Mila,Nada", filtered(true, true, true, true, true));
		assertEquals("Marko,Milan", filtered(true, false, false, false, false));
		assertEquals("", filtered(false, false, true, true, true));
	}

	@Test
	public void searchPrefixIsCaseSensitiveAndOutlivesAFlagChange() {
		filtered(true, true, false, false, false);
		// The prefix stays in force across later flag calls and is matched by case, so lowercase
		// mil leaves nothing.
		adapter.filter("Mil");
		assertEquals("Milan,Mila", filtered(true, true, false, false, false));
		assertEquals("Mila", filtered(false, true, false, false, false));
		adapter.filter("mil");
		assertEquals(0, adapter.getCount());
	}
}

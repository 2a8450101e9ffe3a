/*
 * Checks that FormattedText.buildSpannable drops tags it has no style for, keeps the text between
 * them and attaches no spans, and leaves untagged text as it is.
 */
package com.calvato.android.nasa_imena.core;

import static org.junit.Assert.assertEquals;

import android.text.Spannable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormattedTextTest {

	@Test
	public void unknownTagsAreDroppedAndTheTextAroundThemKept() {
		// Removing both pairs of n tags leaves the bullet and the spaces exactly where they were.
		Spannable text = FormattedText.buildSpannable("<n>Ana</n> \u2022 <n>Marko</n> ", null);
		assertEquals("Ana \u2022 Marko ", text.toString());
		assertEquals(0, text.getSpans(0, text.length(), Object.class).length);
		assertEquals("bez oznaka", FormattedText.buildSpannable("bez oznaka", null).toString());
	}
}

/*
 * Lists DataItem names through two filter stages: filterByFlags picks from the full list by gender
 * and category flags into filteredNames, then filter keeps those whose title starts with the
 * current text as the displayed items. filterByFlags must run before filter or any display, since
 * filteredNames and items start null. filterByFlags ends by reapplying the stored text, so
 * changing the flags keeps what was typed.
 */
package com.calvato.android.nasa_imena.view.adapter;

import android.content.Context;

import com.calvato.android.nasa_imena.core.DataItem;
import com.calvato.android.nasa_imena.view.holder.ItemHolder;
import com.calvato.android.nasa_imena.view.holder.NameItemHolder;

import java.util.ArrayList;
import java.util.List;

public class NameAdapter extends HolderAdapter<DataItem> {
	private List<DataItem> allNames;
	private List<DataItem> filteredNames;
	private String filterText = "";

	public NameAdapter(Context context, List<DataItem> items) {
		super(context, null);
		this.allNames = items;
	}

	@Override
	public ItemHolder<DataItem> createHolder() {
		return new NameItemHolder(inflater);
	}

	public void filter(String filterText) {
		this.filterText = filterText;
		// Empty text keeps every flag-filtered item; otherwise matching is a case-sensitive prefix
		// test, e.g. text Ab keeps Abc but not abc or cAb.
		if (filterText.length() == 0) {
			items = new ArrayList<DataItem>(filteredNames);
		} else {
			items = new ArrayList<DataItem>();
			for (DataItem item : filteredNames)
				if (item.title.startsWith(filterText))
					items.add(item);
		}
		notifyDataSetChanged();
	}

	/**
	 * The selector flags map to item fields crosswise: flagEight keeps items with flagFour,
	 * flagFour keeps flagEight, and flagSixteen keeps flagSixteen. An item must also match showMale
	 * or showFemale.
	 */
	public void filterByFlags(boolean showMale, boolean showFemale, boolean flagFour, boolean flagEight,
			boolean flagSixteen, boolean flagThirtyTwo) {
		List<DataItem> tmp = new ArrayList<DataItem>();

		// with all or none of the three category flags set, only the first two flags filter
		boolean allOrNoneSelected = ((flagEight && flagFour && flagSixteen) || (!flagEight && !flagFour && !flagSixteen));
		if (flagEight && !flagFour && !flagSixteen) {
			for (DataItem item : allNames) {
				if (item.flagFour && (flagEight))
					if ((item.male && showMale || item.female && showFemale))
						tmp.add(item);
			}
		} else if (!flagEight && flagFour && !flagSixteen) {
			for (DataItem item : allNames) {
				if (item.flagEight && flagFour)
					if ((item.male && showMale || item.female && showFemale))
						tmp.add(item);
			}
		} else if (!flagEight && !flagFour && flagSixteen) {
			for (DataItem item : allNames) {
				if (item.flagSixteen && flagSixteen)
					if ((item.male && showMale || item.female && showFemale))
						tmp.add(item);
			}
		} else if (allOrNoneSelected) {
			for (DataItem item : allNames) {
				if (item.male && showMale || item.female && showFemale)
					tmp.add(item);
			}
		} else {
			// Mixed selections, e.g. flagEight and flagSixteen without flagFour, keep an item that
			// has flagFour or flagSixteen and matches a selected gender.
			for (DataItem item : allNames) {
				if (item.male && showMale || item.female && showFemale)
					if (item.flagFour && flagEight || item.flagEight && flagFour || item.flagSixteen && flagSixteen)
						tmp.add(item);
			}

		}
		// The text filter is reapplied to the new set, and it calls notifyDataSetChanged.
		filteredNames = tmp;
		filter(filterText);

	}
}

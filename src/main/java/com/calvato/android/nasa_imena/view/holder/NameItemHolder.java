/*
 * Row holder for one DataItem: the constructor finds the title and two gender icons once and
 * applies the shared typeface from FontManager, and bind sets the text and icon visibility for
 * each item shown.
 */
package com.calvato.android.nasa_imena.view.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.android.nasa_imena.R;
import com.calvato.android.nasa_imena.core.DataItem;
import com.calvato.android.nasa_imena.util.FontManager;

public class NameItemHolder  extends ItemHolder<DataItem> {
	protected TextView titleView = null;
	protected ImageView maleIcon;
	protected ImageView femaleIcon;
	
	public NameItemHolder(LayoutInflater inflater) {
		super(inflater);
		titleView = (TextView) itemView.findViewById(R.id.title);
		titleView.setTypeface(FontManager.getTypeface());
		maleIcon = (ImageView) itemView.findViewById(R.id.img_sex1);
		femaleIcon = (ImageView) itemView.findViewById(R.id.img_sex2);
	}

	@Override
	public void bind(DataItem item) {
		getTitleView().setText(item.title);
		
		// GONE removes a hidden icon from the layout; an item marked both male and female shows
		// both icons.
		maleIcon.setVisibility(item.male ? View.VISIBLE : View.GONE);
		femaleIcon.setVisibility(item.female ? View.VISIBLE : View.GONE);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.list_item_name;
	}

	public TextView getTitleView() {
		return titleView;
	}

}

/*
 * Inflates a row layout and tags the view with its holder for reuse; getLayoutResId runs in the
 * constructor, before subclass fields exist.
 */
package com.calvato.android.nasa_imena.view.holder;

import android.view.LayoutInflater;
import android.view.View;

public abstract class ItemHolder<T> {
	protected View itemView;

	public ItemHolder(LayoutInflater inflater) {
		itemView = inflater.inflate(getLayoutResId(), null);
		itemView.setTag(this);
	}

	protected abstract int getLayoutResId();

	public abstract void bind(T item);

	public View getItemView() {
		return itemView;
		
	}

}

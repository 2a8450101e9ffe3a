/*
 * Base list adapter that pairs each row view with an ItemHolder: subclasses supply createHolder,
 * and getView either builds a new holder or reuses the one stored in a recycled view's tag, then
 * binds the item. Item ids are the list positions.
 */
package com.calvato.android.nasa_imena.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calvato.android.nasa_imena.view.holder.ItemHolder;

import java.util.List;

public abstract class HolderAdapter<T> extends BaseAdapter {
	protected Context context;
	protected LayoutInflater inflater;
	protected List<T> items;

	public HolderAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	}

	public abstract ItemHolder<T> createHolder();

	@SuppressWarnings("unchecked")
	public T getItemAt(int index) {
		// getItem returns Object, so this cast restores the element type.
		return (T) getItem(index);
	}

	@Override
	public int getViewTypeCount() {
		// Only one view type exists, so every recycled view was made by createHolder and
		// the tag cast in getView holds.
		return 1;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int index, View view, ViewGroup parent) {
		T item = getItemAt(index);
		ItemHolder<T> holder;
		if (view == null) {
			holder = createHolder();
			view = holder.getItemView();
		} else {
			// ItemHolder's constructor stores itself as the view's tag, so a recycled view yields
			// the holder that inflated it.
			holder = (ItemHolder<T>) view.getTag();
		}
		holder.bind(item);
		return view;
	}
}

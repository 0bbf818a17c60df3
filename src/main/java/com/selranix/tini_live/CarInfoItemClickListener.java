/*
 * Gives a ListView its count, items and ids from a list of strings, leaving getView to subclasses.
 */
package com.selranix.tini_live;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over strings; subclasses make the rows with inflater.
 */
public abstract class CarInfoItemClickListener extends BaseAdapter {
	protected LayoutInflater inflater;
	protected List<String> list;

	public CarInfoItemClickListener(Context context, List<String> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must not be null. The size is read on each call, so changes show once the
		// adapter is notified.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}
}

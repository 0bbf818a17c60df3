/*
 * Keeps the full item list fixed and swaps a second list, shownItems, which getCount, getItem and
 * getView all read. Each getFilter call makes a new Filter. Its performFiltering scans allItems in
 * order on the filter's worker thread, and its publishResults replaces shownItems and then either
 * refreshes or invalidates the list.
 */
package com.selranix.tini_live.util.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The drop-down of an AutoCompleteTextView: the items that start with what has been typed, at most
 * maxMatch of them (all of them when maxMatch is negative).
 */
public class ProvinceDropdownAdapter<T> extends BaseAdapter implements Filterable {
	private final LayoutInflater inflater;
	private final int resource;
	private final List<T> allItems;
	private List<T> shownItems;
	private final int maxMatch;

	public ProvinceDropdownAdapter(Context context, int resource, T[] objects, int maxMatch) {
		this.inflater = LayoutInflater.from(context);
		this.resource = resource;
		// A copy, so later changes to the passed array do not change the items.
		this.allItems = new ArrayList<T>(Arrays.asList(objects));
		// Before the first filtering, every item is shown.
		this.shownItems = allItems;
		this.maxMatch = maxMatch;
	}

	@Override
	public int getCount() {
		return shownItems.size();
	}

	@Override
	public T getItem(int position) {
		return shownItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The layout's root view must be a TextView, because the line below casts it to one.
			convertView = inflater.inflate(resource, parent, false);
		}
		((TextView) convertView).setText(String.valueOf(getItem(position)));
		return convertView;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence prefix) {
				List<T> matches = new ArrayList<T>();
				for (T item : allItems) {
					// The limit is checked before each item. With maxMatch 0 nothing is shown;
					// with maxMatch 2 the scan stops once two items have matched.
					if (maxMatch >= 0 && matches.size() >= maxMatch) {
						break;
					}
					// Items match by a case-sensitive prefix of their String.valueOf, so the
					// prefix "广" matches "广东" and "广西". A null prefix keeps items up to the limit.
					if (prefix == null || String.valueOf(item).startsWith(prefix.toString())) {
						matches.add(item);
					}
				}
				FilterResults results = new FilterResults();
				results.values = matches;
				results.count = matches.size();
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				shownItems = (List<T>) results.values;
				// With no matches, shownItems is left as an empty list and the view is invalidated
				// rather than refreshed.
				if (results.count > 0) {
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}
			}
		};
	}
}

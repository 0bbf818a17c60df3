package com.selranix.tini_live.views.wheel;

import java.util.List;

/**
 * The items a WheelView shows: a list of texts.
 */
public class ListWheelAdapter {
	private final List<String> items;

	public ListWheelAdapter(List<String> items) {
		// The list is kept, not copied, and must not be null.
		this.items = items;
	}

	public int getItemsCount() {
		return items.size();
	}

	public String getItem(int index) {
		// Outside 0..size-1 the answer is null, not an exception.
		if (index < 0 || index >= items.size()) {
			return null;
		}
		return items.get(index);
	}
}

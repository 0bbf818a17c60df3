/*
 * Caches the name view of one area row so recycled rows skip the lookup.
 */
package com.selranix.tini_live.adapter;

import android.widget.TextView;

/**
 * 区域元素
 */
class AreaViewHolder {
	final AreaAdapter adapter;
	TextView nameView;
	
	AreaViewHolder(AreaAdapter areaAdapter) {
		this.adapter = areaAdapter;
	}
}

/*
 * Holds the time, operation and image grid views of one OrderLogAdapter row, plus the adapter that
 * created it.
 */
package com.selranix.tini_live.activity.washcar.adapter;

import android.widget.GridView;
import android.widget.TextView;

class OrderLogViewHolder {
	final OrderLogAdapter parent;
	TextView timeText;
	TextView operationText;
	GridView imageGrid;
	
	OrderLogViewHolder(OrderLogAdapter parent) {
		this.parent = parent;
	}
}

/*
 * Caches the title, time, content and picture grid views of a left-side row in the return details
 * list, for reuse by ReturnDetailsAdapter.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.widget.GridView;
import android.widget.TextView;

class LeftDialogViewHolder {
	TextView titleView;
	TextView timeView;
	TextView contentView;
	GridView picturesGrid;

	final ReturnDetailsAdapter adapter;

	LeftDialogViewHolder(ReturnDetailsAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Caches the title, time, content and action views of a right-side row for ReturnDetailsAdapter,
 * so recycled rows skip view lookups.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class RightDialogViewHolder {
	TextView titleView;
	TextView timeView;
	TextView contentView;
	LinearLayout operationLayout;
	Button operationButton;

	final ReturnDetailsAdapter adapter;

	RightDialogViewHolder(ReturnDetailsAdapter adapter) {
		this.adapter = adapter;
	}
}

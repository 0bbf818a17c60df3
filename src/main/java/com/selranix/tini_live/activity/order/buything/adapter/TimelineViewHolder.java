/*
 * Caches the time, operation and process image views of one timeline row for
 * ExpressTimelineAdapter.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TimelineViewHolder {
	TextView timeView;
	TextView operationView;
	ImageView processImage;

	final ExpressTimelineAdapter adapter;

	TimelineViewHolder(ExpressTimelineAdapter adapter) {
		this.adapter = adapter;
	}
}

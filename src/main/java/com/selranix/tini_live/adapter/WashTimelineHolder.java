/*
 * Caches the time, operation and icon views of one timeline row; owner is the creating adapter.
 */
package com.selranix.tini_live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class WashTimelineHolder {
	TextView timeView;
	TextView operationView;
	ImageView iconView;
	final WashTimelineAdapter owner;

	WashTimelineHolder(WashTimelineAdapter timelineAdapter) {
		owner = timelineAdapter;
	}
}

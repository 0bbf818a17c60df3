package com.selranix.tini_live.activity.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the time, content and icon views of one notification row.
 */
class NotificationHolder {
	TextView timeView;
	TextView contentView;
	ImageView iconView;
}

/*
 * Holds a roster row's title, section header and icon views for reuse.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

 final class RosterViewHolder {
	TextView title;
	TextView catalog;
	ImageView icon;
}

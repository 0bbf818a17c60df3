package com.selranix.tini_live.activity.chat.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one roster message row: header layout, icon, message, time, nickname and a
 * badge view.
 */
class RosterMessageHolder {
	
	public RelativeLayout headerLayout;

	public ImageView icon;

	public TextView messageView;

	public TextView timeView;

	public TextView nicknameView;
	
	public com.jauker.widget.BadgeView badgeView;

		
}

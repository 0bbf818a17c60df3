package com.selranix.tini_live.activity.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.views.EmoticonsTextView;

/**
 * Caches one circle message row's child views so CircleMessageAdapter can rebind a recycled row
 * without lookups.
 */
class CircleMessageHolder {

	ImageView avatarView;
	TextView nameView;
	EmoticonsTextView contentView;
	TextView timeView;
	 ImageView contentImage;
}

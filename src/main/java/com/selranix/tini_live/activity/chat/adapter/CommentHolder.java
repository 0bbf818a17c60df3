package com.selranix.tini_live.activity.chat.adapter;

import android.widget.LinearLayout;

import com.selranix.tini_live.views.EmoticonsTextView;

/**
 * Caches a comment row's text view and the layout that takes its clicks.
 */
class CommentHolder {
	EmoticonsTextView contentView;
	LinearLayout contentLayout;
}

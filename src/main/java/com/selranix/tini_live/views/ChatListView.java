/*
 * Configures a ListView for chat use: items stack from the bottom and fast scrolling is enabled.
 * Every constructor applies the same settings.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ChatListView extends ListView {

	public ChatListView(Context context) {
		super(context);
		configureList();
	}

	public ChatListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		configureList();
	}

	public ChatListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		configureList();
	}

	private void configureList() {
		// Stacking from the bottom aligns a short list with the bottom edge.
		setStackFromBottom(true);
		setFastScrollEnabled(true);
	}

}

package com.selranix.tini_live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The plain TextView the chat rows use for times and states; PhotoTextView builds on it.
 */
public class HandyTextView extends TextView {

	/**
	 * Adds nothing to TextView. The three constructors let layouts inflate it with or without a
	 * style.
	 */
	public HandyTextView(Context context) {
		super(context);
	}

	public HandyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HandyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}

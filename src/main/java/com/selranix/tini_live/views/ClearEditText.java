/*
 * Shows the right compound drawable only while the text is non-empty, and empties the text when a
 * touch ends over that drawable. The view watches its own text: onTextChanged toggles the icon and
 * afterTextChanged passes the new text to the listener. Clearing through the icon therefore also
 * reaches the listener, with an empty string.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear button at its right end while it holds text. Every change of the text is
 * handed to the result listener.
 */
public class ClearEditText extends EditText implements TextWatcher {
	private Drawable clearDrawable;
	private StringResultListener resultListener;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// A right drawable set in the layout becomes the clear icon; without one, the platform's
		// clear icon is used.
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		}
		int size = (int) getTextSize();
		// The icon is a square as high as the text, e.g. 42 by 42 for a 42 px text size.
		clearDrawable.setBounds(0, 0, size, size);
		// The watcher is added only after this, so text given in the layout leaves the icon hidden
		// until the text next changes.
		setClearIconVisible(false);
		addTextChangedListener(this);
	}

	public void setResultListener(StringResultListener resultListener) {
		this.resultListener = resultListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
			// The hit area runs from the start of the drawable's padding to the right padding,
			// which covers the icon's width.
			if (event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
				setText("");
			}
		}
		// The event still goes through EditText's own handling, so the same tap also acts on focus
		// and the cursor.
		return super.onTouchEvent(event);
	}

	private void setClearIconVisible(boolean visible) {
		Drawable[] drawables = getCompoundDrawables();
		setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		setClearIconVisible(s.length() > 0);
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (resultListener != null) {
			resultListener.onResult(s.toString());
		}
	}
}

package com.selranix.tini_live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that shows the emoji keys typed or picked into it as their pictures.
 */
public class EmoticonsEditText extends EditText {

	public EmoticonsEditText(Context context) {
		super(context);
	}

	public EmoticonsEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmoticonsEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Text set from code also gets its emoji keys shown as pictures.
		super.setText(EmoticonsTextView.replaceEmoticons(getContext(), text, (int) getTextSize()), type);
	}

	/** Puts an emoji key in at the cursor, replacing the selection, and shows it as its picture. */
	public void insertEmoticon(String key) {
		// A selection end is -1 when there is no cursor, which inserts at the start. A selection
		// made backwards has start after end, so min and max order them.
		int start = Math.max(getSelectionStart(), 0);
		int end = Math.max(getSelectionEnd(), 0);
		getText().replace(Math.min(start, end), Math.max(start, end),
				EmoticonsTextView.replaceEmoticons(getContext(), key, (int) getTextSize()));
	}
}

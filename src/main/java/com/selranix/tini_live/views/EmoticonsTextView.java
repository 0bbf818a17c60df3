package com.selranix.tini_live.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selranix.tini_live.BaseApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView that shows each emoji key of its text ([zem1], [zemoji1], ...) as its picture, from
 * BaseApplication's emoji tables.
 */
public class EmoticonsTextView extends TextView {
	/**
	 * Matches "[zem" or "[zemoji", one or more digits, then "]", e.g. "[zem12]" or "[zemoji3]".
	 */
	private static final Pattern EMOJI_KEY = Pattern.compile("\\[zem(oji)?\\d+\\]");

	public EmoticonsTextView(Context context) {
		super(context);
	}

	public EmoticonsTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmoticonsTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(replaceEmoticons(getContext(), text, (int) getTextSize()), type);
	}

	/**
	 * The text with an image span over every emoji key that has a picture; size is the picture's
	 * height in pixels.
	 */
	static CharSequence replaceEmoticons(Context context, CharSequence text, int size) {
		// Null and empty text are returned as they are.
		if (text == null || text.length() == 0) {
			return text;
		}
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		Matcher matcher = EMOJI_KEY.matcher(text);
		while (matcher.find()) {
			Integer resId = BaseApplication.emojiResIds.get(matcher.group());
			// A key without a picture, or with resource id 0, stays as plain text.
			if (resId == null || resId == 0) {
				continue;
			}
			Drawable drawable = context.getResources().getDrawable(resId);
			// A square picture, size by size pixels. Without bounds the drawable draws nothing.
			drawable.setBounds(0, 0, size, size);
			// Exclusive at both ends, so text typed next to the picture does not join its span.
			builder.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}
}

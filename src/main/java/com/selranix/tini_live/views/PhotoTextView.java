/*
 * Text view that enlarges the text before the first slash. Text that is empty or has no slash is
 * passed on unchanged.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

/**
 * 照片后面附带的文字
 */
public class PhotoTextView extends HandyTextView
{

	public PhotoTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public PhotoTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public PhotoTextView(Context context)
	{
		super(context);
	}

	@Override
	public void setText(CharSequence text, BufferType type)
	{
		if (!TextUtils.isEmpty(text) && text.toString().contains("/") )
		{
			// For example "3/9" splits into "3" and "9", so only the "3" gets the larger size. A
			// leading slash leaves s[0] empty, so the span covers no characters.
			String[] s = text.toString().split("/");
            //照片前半部分
            
            SpannableString styledText = new SpannableString(text);
            // getTextSize and the one-argument AbsoluteSizeSpan both use pixels, so 30 px text
            // gets a 55 px first part.
            styledText.setSpan(new AbsoluteSizeSpan((int) (this.getTextSize()+25)), 0, s[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            super.setText(styledText, type);


		}
		else
		{
			super.setText(text, type);
		}
	}
}

/*
 * Plain-text bubble, and the fallback type in create. The text is set once in initContent when the
 * template is built, so fillContent has nothing to do on refresh.
 */
package com.selranix.tini_live.activity.chat.message;

import android.content.Context;
import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.views.EmoticonsTextView;

/**
 * 文本消息
 *
 */
public class TextMessageItem extends MessageItem {

	/**
	 * text
	 */
	private EmoticonsTextView textView;

	public TextMessageItem(MessageInfo messageInfo, Context context) {
		super(messageInfo, context);
	}

	@Override
	protected void initContent() {
		View contentView = inflater.inflate(R.layout.message_text, null);
		messageContainer.addView(contentView);
		textView = (EmoticonsTextView) contentView.findViewById(R.id.message_etv_msgtext);
		textView.setText(messageInfo.getContent());
	 
	}

	/**
	 * Left empty, so a refresh does not read the content again.
	 */
	@Override
	protected void fillContent() {
	 
	}
}

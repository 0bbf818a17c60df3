/*
 * Base class for one chat bubble view. create picks a subclass from the message's format and file
 * type. setupTemplate then inflates the receive or send template, binds the shared views and calls
 * the subclass's initContent. refresh must follow create before display: it sets the date and
 * time, calls fillContent, and then sets the status text. getView returns the inflated root.
 */
package com.selranix.tini_live.activity.chat.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.views.HandyTextView;

public abstract class MessageItem {

	protected Context context;
	protected LayoutInflater inflater;

	protected View rootView;

	private RelativeLayout timeContainer;
	private HandyTextView timeStamp;

	private RelativeLayout leftContainer;
	private LinearLayout statusLayout;
	private HandyTextView statusText;
	protected LinearLayout messageContainer;
	public LinearLayout rightContainer;
	public ImageView userPhoto;
	protected TextView timeText;
	protected MessageInfo messageInfo;
	protected int backgroundRes;

	public MessageItem(MessageInfo messageInfo, Context context) {
		this.messageInfo = messageInfo;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Any format other than "file" becomes a text item. A "file" with a file type other than
	 * "image" or "voide" also becomes a text item.
	 */
	public static MessageItem create(MessageInfo messageInfo, Context context) {
		// A null format, or a null file type on a "file" message, throws before any item is built.
		MessageItem messageItem = null;
		if (messageInfo.getFormat().equals("file")) {
			if (messageInfo.getFileType().equals("image")) {
				messageItem = new ImageMessageItem(messageInfo, context);
			} else if (messageInfo.getFileType().equals("voide")) {
				messageItem = new VoiceMessageItem(messageInfo, context);
			} else {
				messageItem = new TextMessageItem(messageInfo, context);
			}
		} else if (messageInfo.getFormat().equals("txt")) {
			messageItem = new TextMessageItem(messageInfo, context);
		} else {
			messageItem = new TextMessageItem(messageInfo, context);
		}
		// This runs after the subclass constructor has finished, so subclass fields assigned in
		// that constructor are already set when initContent is reached through bindViews.
		messageItem.setupTemplate(messageInfo.getActionType());
		return messageItem;
	}

	private void setupTemplate(String actiontype) {
		// Any action type other than "RECEIVER" gets the send template and background; a null
		// action type throws.
		if (actiontype.equals("RECEIVER")) {
			rootView = inflater.inflate(R.layout.message_group_receive_template, null);
			backgroundRes = R.drawable.bg_message_box_receive;
		} else {
			rootView = inflater.inflate(R.layout.message_group_send_template, null);
			backgroundRes = R.drawable.bg_message_box_send;
		}
		if (rootView != null) {
			bindViews(rootView);
		}
	}

	// add customer view content
	protected abstract void initContent();

	/**
	 * Find view when content be inflated
	 */
	protected void bindViews(View v) {
		timeContainer = (RelativeLayout) v.findViewById(R.id.message_layout_timecontainer);
		timeStamp = (HandyTextView) v.findViewById(R.id.message_timestamp_htv_time);

		leftContainer = (RelativeLayout) v.findViewById(R.id.message_layout_leftcontainer);
		statusLayout = (LinearLayout) v.findViewById(R.id.message_layout_status);
		statusText = (HandyTextView) v.findViewById(R.id.message_htv_status);

		messageContainer = (LinearLayout) v.findViewById(R.id.message_layout_messagecontainer);
		// backgroundRes was set in setupTemplate just before bindViews was called, so the bubble
		// background matches the message direction.
		messageContainer.setBackgroundResource(backgroundRes);

		rightContainer = (LinearLayout) v.findViewById(R.id.message_layout_rightcontainer);

		userPhoto = (ImageView) v.findViewById(R.id.message_iv_userphoto);
		timeText = (TextView) v.findViewById(R.id.message_time);
		// initContent runs last so that subclasses can add their views to messageContainer, which
		// is bound by this point.
		initContent();

	}

	public void refresh(boolean isLast) {
		updateTime(isLast);
		bindContent();
		updateStatus();
	}

	protected abstract void fillContent();

	protected void updateTime(boolean isLast) {
		// When isLast is true the date header is hidden; otherwise the header shows the full date.
		// The HH:mm time below is set in both cases.
		if (isLast) {
			timeContainer.setVisibility(View.GONE);
		} else {
			timeContainer.setVisibility(View.VISIBLE);
			timeStamp.setVisibility(View.VISIBLE);
			timeStamp.setText(DateUtils.formatMillis(messageInfo.getTimestamp(), "yyyy年MM月dd日"));
		}
		timeText.setText(DateUtils.formatMillis(messageInfo.getTimestamp(), "HH:mm"));
	}

	protected void bindContent() {
		fillContent();
	}

	protected void updateStatus() {
		// States other than the three listed leave statusText with its previous text, while the
		// background is set in every case; a null state throws.
		leftContainer.setVisibility(View.VISIBLE);
		statusLayout.setBackgroundResource(R.drawable.bg_message_status_sended);
		if (messageInfo.getMessageState().equals("FAIL")) {
			statusText.setText("失败");
		}

		if (messageInfo.getMessageState().equals("PROCEED")) {
			statusText.setText("发送中");
		}

		if (messageInfo.getMessageState().equals("SUCCEE")) {
			statusText.setText("成功");
		}
	}

	public View getView() {
		return rootView;
	}
}

/*
 * Shows a chat conversation from a list kept newest first, reversing indexes so the oldest message
 * sits at the top of the list view. The constructor walks the list once in display order to mark
 * which rows begin a new calendar day, and getView passes that mark to the message item it builds.
 * Avatars come from the two photo URLs given at construction, picked by each message's action
 * type.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selranix.tini_live.BaseApplication;
import com.selranix.tini_live.BaseListAdapter;
import com.selranix.tini_live.activity.chat.message.MessageItem;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.util.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMessageAdapter extends BaseListAdapter {
	private List<MessageInfo> messages;
	private String receivePhotoUrl;
	private String sendPhotoUrl;
	private Map<Integer, Boolean> timeHeaderFlags;
	/**
	 * Day of the latest display position checked by the constructor; the loop compares each day
	 * against it.
	 */
	private String lastDate = "";

	public ChatMessageAdapter(BaseApplication application, Context context, List<?> datas,String sendPhotoUrl,String receivePhotoUrl) {
		super(application, context, datas);
		this.messages = (List<MessageInfo>) datas;
		this.receivePhotoUrl = receivePhotoUrl;
		this.timeHeaderFlags = new HashMap<>();

		// The flags are keyed by display position, oldest first: true means the same day as the
		// entry shown above it, false starts a new day.
		for (int i = 0; i < datas.size(); i++) {
			// Display position i maps to list index size-(i+1): with 3 messages, position 0 reads
			// index 2, the oldest.
			String publishDate = DateUtils.formatMillis(this.messages.get(datas.size() - (i + 1)).getTimestamp(), "yyyy年MM月dd日");
			if (publishDate.equals(lastDate)) {
				timeHeaderFlags.put(i, true);
			}
			else {
				timeHeaderFlags.put(i, false);
				lastDate = publishDate;
			}
		}
		this.sendPhotoUrl = sendPhotoUrl;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		MessageInfo messageInfo = (MessageInfo) datas.get(datas.size() - (position + 1));
		MessageItem messageItem = MessageItem.create(messageInfo, context);
		messageItem.refresh(this.timeHeaderFlags.get(position));
		bindImage(messageItem, messageInfo);

		return messageItem.getView();
	}
	
	
	private void bindImage(MessageItem holder,MessageInfo messageInfo){
		holder.rightContainer.setVisibility(View.VISIBLE);
		// Only an action type equal to SEND gets the sender photo; every other type gets the
		// receiver photo. The action type must be non-null.
		if (messageInfo.getActionType().equals("SEND")) {
			ImageLoader.getInstance(this.context).display(sendPhotoUrl, holder.userPhoto);
		} else {
			ImageLoader.getInstance(this.context).display(receivePhotoUrl, holder.userPhoto);
		}
	}

	/**
	 * The new message goes at index 0, shown last, so it takes the last display position's flag.
	 */
	public void addMessage(MessageInfo messageInfo) {
		messages.add(0, messageInfo);

		timeHeaderFlags.put(messages.size() - 1, true);
		notifyDataSetChanged();
	}
}

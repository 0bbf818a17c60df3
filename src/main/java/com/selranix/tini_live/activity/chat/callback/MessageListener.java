/*
 * Callbacks for chat message events: a send confirmed or failed by id, one added message, a loaded
 * batch, and a friend's messages read.
 */
package com.selranix.tini_live.activity.chat.callback;

import com.selranix.tini_live.entity.chat.MessageInfo;

import java.util.List;

public interface MessageListener {
	public void onMessageSent(String msgId);

	public void onMessageFailed(String msgId);

	public void onMessageAdded(MessageInfo imMessage);

	public void onMessagesLoaded(List<MessageInfo> messages);

	public void onMessageRead(String friendUsername);
}

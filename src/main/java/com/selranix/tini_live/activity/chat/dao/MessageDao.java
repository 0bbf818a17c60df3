/*
 * Singleton store for chat MessageInfo rows in LitePal, plus conversion to the protobuf Message
 * sent on the wire. Messages move between two state values, unread and read:
 * listPendingForReceiver reads the unread ones, and updateState or markSenderRead switch rows to
 * read. Updates match rows by uuid or sender, while queries for one account match it as either
 * sender or receiver.
 */
package com.selranix.tini_live.activity.chat.dao;

import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.tini_live.entity.chat.MessageInfo;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MessageDao {
	private static MessageDao instance;
	/**
	 * Values written to and compared against the state column by every query and update in this
	 * class.
	 */
	public static String STATE_UNREAD = "1";
	public static String STATE_READ = "2";

	private MessageDao() {
	}

	public static synchronized MessageDao getInstance() {
		if (instance == null) {
			instance = new MessageDao();
		}
		return instance;
	}

	/**
	 * Returns the same object on success, or null when LitePal reports that the insert failed.
	 */
	public MessageInfo saveMessage(MessageInfo message) {
		boolean flag = message.save();
		if (!flag)
			return null;
		return message;
	}

	public List<MessageInfo> listPendingForReceiver(String receiver) {
		List<MessageInfo> messageList = DataSupport.where(
				"state =? and receiver=?", STATE_UNREAD, receiver).find(
				MessageInfo.class);
		return messageList;
	}

	/**
	 * At most 20 messages involving username whose id is above messageId, newest timestamp first.
	 */
	public List<MessageInfo> listRecentMessages(String username, String messageId) {
		List<MessageInfo> messageList = DataSupport
				.where("(sender=? or receiver=?) and id>?", username, username,
						messageId).order("timestamp desc").limit(20)
				.find(MessageInfo.class);

		return messageList;

	}

	public void saveMessages(List<MessageInfo> recentMessages) {
		DataSupport.saveAll(recentMessages);
	}

	/**
	 * Generated protobuf setters reject null, so each of the ten copied fields must be non-null on
	 * messageInfo.
	 */
	public Message toProtoMessage(MessageInfo messageInfo) {
		Message.Builder msg = Message.newBuilder();
		msg.setContent(messageInfo.getContent());
		msg.setFileType(messageInfo.getFileType());
		msg.setFileUrl(messageInfo.getFileUrl());
		msg.setFormat(messageInfo.getFormat());
		msg.setReceiver(messageInfo.getReceiver());
		msg.setSender(messageInfo.getSender());
		msg.setTimestamp(messageInfo.getTimestamp());
		msg.setTitle(messageInfo.getTitle());
		msg.setType(messageInfo.getType());
		msg.setUuid(messageInfo.getUuid());
		return msg.build();
	}

	/**
	 * Loads every message involving username, sorted newest first, and keeps the first; returns
	 * null when there are none.
	 */
	public MessageInfo findLatestMessage(String username) {
		List<MessageInfo> l = DataSupport
				.where("sender=? or receiver=?", username, username)
				.order("timestamp desc").find(MessageInfo.class);
		if (l != null && l.size() > 0) {
			return l.get(0);
		} else {
			return null;
		}
	}

	public MessageInfo findByUuid(String uuid) {
		List<MessageInfo> l = DataSupport.where("uuid=?", uuid).find(
				MessageInfo.class);
		if (l != null && l.size() > 0) {
			return l.get(0);
		}
		return null;
	}

	/**
	 * Sets the object to read and writes it to every row sharing its uuid.
	 */
	public void updateState(MessageInfo dbMessage) {
		dbMessage.setState(STATE_READ);
		dbMessage.updateAll("uuid=?", dbMessage.getUuid());
	}

	/**
	 * Marks every message from sender as read, whatever its receiver.
	 */
	public void markSenderRead(String sender) {
		MessageInfo m = new MessageInfo();
		m.setState(STATE_READ);
		m.updateAll("sender=?", sender);
	}

}

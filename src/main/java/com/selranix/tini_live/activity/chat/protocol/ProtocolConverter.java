/*
 * The list and friend methods hand the message's content string to a typed BaseJsonParser subclass
 * created with this converter, while toMessageInfo and toRosterInfo copy fields directly. Messages
 * from both paths are marked with the message state "SUCCEE".
 */
package com.selranix.tini_live.activity.chat.protocol;

import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来将不同格式的数据进行转换，主要是将收到的Protobuf消息和JSON数据转换为本地实体对象
 */
public class ProtocolConverter {
	/**
	 * The comment exists before any JSON is read, so a JSONException returns it partly filled
	 * rather than null, with state and every field read before the failing key set. For example, a
	 * missing "uuid" leaves uuid, parentPublisher and topic unset.
	 */
	public IMTopicComment parseTopicComment(IMTopic topic, JSONObject s) {
		IMTopicComment comment = null;
		try {
			comment = new IMTopicComment();
			comment.setState("3");
			comment.setUpdateTimestamp(s.getInt("updateTimestamp"));
			comment.setTimestamp(s.getLong("timestamp"));
			comment.setContent(s.getString("content"));
			comment.setCommentPublisher(s.getString("commentPublisher"));
			comment.setCommentType(s.getString("commentType"));
			comment.setmId(s.getInt("mId"));
			comment.setParentId(s.getInt("parentId"));
			comment.setUuid(s.getString("uuid"));
			comment.setParentPublisher(s.getString("parentPublisher"));
			comment.setTopic(topic);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return comment;
	}

	/**
	 * Copies the content, timing, file and addressing fields, then marks the message "SUCCEE".
	 */
	public MessageInfo toMessageInfo(Message msg) {
		MessageInfo message = new MessageInfo();
		message.setContent(msg.getContent());
		message.setTimestamp(msg.getTimestamp());
		message.setUuid(msg.getUuid());
		message.setFormat(msg.getFormat());
		message.setFileType(msg.getFileType());
		message.setFileUrl(msg.getFileUrl());
		message.setType(msg.getType());
		message.setReceiver(msg.getReceiver());
		message.setSender(msg.getSender());
		message.setMessageState("SUCCEE");
		return message;
	}

	/**
	 * Builds a roster row from friend profile fields only, leaving relation, myUsername and
	 * timestamp unset, unlike ReplyBodyConverter.buildRoster.
	 */
	public RosterInfo toRosterInfo(FriendInfo friend) {
		RosterInfo f = new RosterInfo();
		f.setArea(friend.getArea());
		f.setUuid(friend.getUuid());
		f.setDeclaration(friend.getDesc());
		f.setFriendHeadUrl(friend.getHeadUrl());
		f.setFriendNickName(friend.getNickName());
		f.setFriendUsername(friend.getUserName());
		f.setSex(friend.getSex());
		f.setTiniAccount(friend.getTiniAccount());
		return f;
	}

	/**
	 * Marks each parsed message "SUCCEE" and collects the messages into a new list in the same
	 * order.
	 */
	public List<MessageInfo> parseMessageList(Message msg) {
		MessageListParser parser = new MessageListParser(this);
		List<MessageInfo> ll = parser.parse(msg.getContent());
		List<MessageInfo> ml = new ArrayList<MessageInfo>();
		for (int i = 0; i < ll.size(); i++) {
			ll.get(i).setMessageState("SUCCEE");
			ml.add(ll.get(i));
		}
		return ml;
	}

	public FriendInfo parseFriend(Message msg) {
		FriendParser parser = new FriendParser(this);
		return parser.parse(msg.getContent());
	}

	public List<FriendInfo> parseFriendList(Message msg) {
		FriendListParser parser = new FriendListParser(this);
		List<FriendInfo> list = parser.parse(msg.getContent());
		return list;
	}

	public List<String> parseStringList(Message msg) {
		StringListParser parser = new StringListParser(this);
		List<String> list = parser.parse(msg.getContent());
		return list;
	}
}

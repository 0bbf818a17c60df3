/*
 * Builds protobuf ReplyBody objects and roster rows for reply handling, and parses topic lists
 * carried in a reply's message field through TopicListParser.
 */
package com.selranix.tini_live.activity.chat.protocol;

import com.selranix.netty.protocol.NettyProbuf.ReplyBody;
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.RosterInfo;

import java.util.List;

public class ReplyBodyConverter {
	/**
	 * The data strings are added in list order under the given key.
	 */
	public ReplyBody buildReplyBody(String key, List<String> data) {
		ReplyBody.Builder replyBuilder = ReplyBody.newBuilder();
		replyBuilder.setKey(key);
		replyBuilder.addAllData(data);
		return replyBuilder.build();
	}

	/**
	 * Unlike ProtocolConverter.toRosterInfo, uuid and relation come from the caller, and the owner
	 * account and the friend's createTime are also set.
	 */
	public RosterInfo buildRoster(String myUsername, String uuid,
			FriendInfo friend, String relation) {
		RosterInfo f = new RosterInfo();
		f.setRelation(relation);
		f.setUuid(uuid);
		f.setArea(friend.getArea());
		f.setFriendHeadUrl(friend.getHeadUrl());
		f.setDeclaration(friend.getDesc());
		f.setFriendNickName(friend.getNickName());
		f.setFriendUsername(friend.getUserName());
		f.setSex(friend.getSex());
		f.setMyUsername(myUsername);
		f.setTimeStamp(friend.getCreateTime());
		f.setTiniAccount(friend.getTiniAccount());
		return f;
	}

	public List<IMTopic> parseTopicList(ReplyBody reply) {
		TopicListParser parser = new TopicListParser(this);
		List<IMTopic> ll = parser.parse(reply.getMessage());
		return ll;
	}
}

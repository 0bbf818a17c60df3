/*
 * Builds protobuf SentBody requests for adding and accepting friends, each made of a request key
 * plus positional data strings.
 */
package com.selranix.tini_live.activity.chat.protocol;

import com.selranix.cim.sdk.server.constant.CIMConstant.RequestKey;
import com.selranix.netty.protocol.NettyProbuf.SentBody;

public class RequestBuilder {
	public static SentBody buildAddFriendRequest(String myUserName,
			String friendUserName, String remarkName, String greetingMsg) {
		SentBody.Builder sent = SentBody.newBuilder();
		sent.setKey(RequestKey.CLIENT_ADD_FRIEND);
		// The values are positional (friend, remark, greeting, then the requester), so reordering
		// these calls changes their meaning.
		sent.addData(friendUserName);
		sent.addData(remarkName);
		sent.addData(greetingMsg);
		sent.addData(myUserName);
		return sent.build();
	}

	public static SentBody buildAcceptFriendRequest(String userName,
			String friendUserName) {
		SentBody.Builder sent = SentBody.newBuilder();
		sent.setKey(RequestKey.CLIENT_ACCEPT_ADD_FRIEND);
		sent.addData(userName);
		sent.addData(friendUserName);
		return sent.build();
	}
}

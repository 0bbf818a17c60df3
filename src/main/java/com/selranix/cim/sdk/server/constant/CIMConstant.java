package com.selranix.cim.sdk.server.constant;

/**
 * 客户端与服务端共用的常量：消息类型、平台编码、请求与回执的key、返回码
 */
public interface CIMConstant {

	/** Message.type values beside the literals "0" (chat), "2" (system) and "0_ALL" (offline batch). */
	interface MessageType {
		String TYPE_998 = "998"; // 好友请求
		String TYPE_998_ALL = "998_ALL";
		String TYPE_997 = "997"; // 好友请求已通过
		String TYPE_997_ALL = "997_ALL";
		String TYPE_992 = "992"; // 朋友圈评论
		String TYPE_999 = "999"; // 心跳，客户端不处理
	}

	interface PlatformCode {
		String PLATFORM_TNBKHD = "TNBKHD"; // 用户客户端
		String PLATFORM_XCSHD = "XCSHD"; // 洗车商户端
	}

	/** Keys of the receipts a client sends back for pushed messages. */
	interface ReplyKey {
		String CLIENT_MESSAGE_REPLY = "client_message_reply";
		String CLIENT_ADDROSTER_REPLY = "client_addroster_reply";
	}

	/** Keys of the client's requests; the server answers each with a ReplyBody of the same key. */
	interface RequestKey {
		/**
		 * The service keeps the last SentBody with this key and sends it again after each
		 * reconnect.
		 */
		String CLIENT_LOGIN = "client_login";
		String CLIENT_ADD_FRIEND = "client_add_friend";
		String CLIENT_ACCEPT_ADD_FRIEND = "client_accept_add_friend";
		String CLIENT_GET_MYFRIEND_TOPIC = "client_get_myfriend_topic";
		String CLIENT_COMMENT_TOPIC = "client_comment_topic";
		String CLIENT_DELETE_COMMENT = "client_delete_comment";
	}

	/**
	 * ReplyBody.code values. Compare them as strings, since some carry suffixes, as "200_01" does.
	 */
	interface ReturnCode {
		String CODE_200 = "200";
		String CODE_200_01 = "200_01"; // 没有更多数据
		String CODE_403 = "403";
		String CODE_405 = "405";
		String CODE_500 = "500";
		String CODE_500_999 = "500_999"; // 权限不足
		String CODE_FRIEND_500_03_02 = "500_03_02"; // 已经是好友
		String CODE_FRIEND_500_03_04 = "500_03_04"; // 好友请求不存在
		String CODE_TOPIC_500_04_01 = "500_04_01"; // 说说不存在
	}
}

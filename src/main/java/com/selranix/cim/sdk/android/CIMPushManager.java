package com.selranix.cim.sdk.android;

import android.content.Context;
import android.content.Intent;

import com.selranix.cim.sdk.server.constant.CIMConstant.RequestKey;
import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.netty.protocol.NettyProbuf.ReplyBody;
import com.selranix.netty.protocol.NettyProbuf.SentBody;
import com.selranix.tini_live.net.ServerSetting;

import java.io.Serializable;

/**
 * 长连接的入口：每个调用都交给 CIMPushService 处理，结果以广播交给 CIMEventBroadcastReceiver
 */
public class CIMPushManager {

	/**
	 * The actions CIMPushService handles in onStartCommand. They are package-private, so only this
	 * package starts them.
	 */
	static final String ACTION_CONNECT = "com.selranix.cim.CONNECT";
	static final String ACTION_SEND = "com.selranix.cim.SEND";
	static final String ACTION_DESTROY = "com.selranix.cim.DESTROY";

	/**
	 * Opens the connection (and keeps it open) to the chat server, which the server setting may
	 * point at this machine.
	 */
	public static void connect(Context context, String host, int port) {
		Intent intent = new Intent(context, CIMPushService.class);
		intent.setAction(ACTION_CONNECT);
		// ServerSetting decides the host and port that are actually used. The service only sees
		// its result.
		intent.putExtra("host", ServerSetting.imHost(host));
		intent.putExtra("port", ServerSetting.imPort(port));
		context.startService(intent);
	}

	/**
	 * Binds the connection to the account; the service sends the same bind again after each
	 * reconnect.
	 */
	public static void sendBindRequest(Context context, String account, String password,
			String reserved1, String reserved2, String nickName, String headUrl, String sex,
			String reserved3, String area, String platform) {
		// The key is CLIENT_LOGIN, so the service keeps this body and writes it again after each
		// reconnect.
		SentBody.Builder body = SentBody.newBuilder();
		body.setKey(RequestKey.CLIENT_LOGIN);
		// The data are positional, so the order of these ten entries is the order on the wire.
		body.addData(account);
		body.addData(password);
		body.addData(reserved1);
		body.addData(reserved2);
		body.addData(nickName);
		body.addData(headUrl);
		body.addData(sex);
		body.addData(reserved3);
		body.addData(area);
		body.addData(platform);
		sendRequest(context, body.build());
	}

	/** A message that cannot be written comes back through onMessageFailed. */
	public static void sendMessage(Context context, Message message) {
		send(context, message);
	}

	/** A request that cannot be written comes back through onSentFailed. */
	public static void sendRequest(Context context, SentBody body) {
		send(context, body);
	}

	/**
	 * If a reply cannot be written, no event reports it.
	 */
	public static void sendReply(Context context, ReplyBody reply) {
		send(context, reply);
	}

	/** Closes the connection, forgets the bind and stops reconnecting. */
	public static void destroy(Context context) {
		Intent intent = new Intent(context, CIMPushService.class);
		intent.setAction(ACTION_DESTROY);
		context.startService(intent);
	}

	/**
	 * Every write goes through the service's single worker thread, so writes leave in the order of
	 * these calls.
	 */
	private static void send(Context context, Serializable body) {
		Intent intent = new Intent(context, CIMPushService.class);
		intent.setAction(ACTION_SEND);
		intent.putExtra(CIMEventBroadcastReceiver.EXTRA, body);
		context.startService(intent);
	}
}

package com.selranix.cim.sdk.android;

import android.net.NetworkInfo;

import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.netty.protocol.NettyProbuf.ReplyBody;
import com.selranix.netty.protocol.NettyProbuf.SentBody;

/**
 * 长连接事件的回调，由 CIMEventBroadcastReceiver 在主线程调用
 */
public interface CIMEventListener {

	/** The connection could not be opened; the service tries again later. */
	void onConnectionFailed(Exception e);

	/**
	 * Called on every connectivity change, including a loss. The argument is null when no network
	 * is active.
	 */
	void onNetworkChanged(NetworkInfo networkInfo);

	/** The open connection was lost; the service reconnects. */
	void onConnectionClosed();

	/**
	 * The connection is open. True when the service has already sent the last bind again, after a
	 * reconnect; false when the app must bind.
	 */
	void onConnectionSuccessed(boolean hasAutoBind);

	/**
	 * A message the server pushed.
	 */
	void onMessageReceived(Message message);

	/**
	 * The server's answer to a request, under the same key as the request.
	 */
	void onReplyReceived(ReplyBody replyBody);

	/** A request could not be written. */
	void onSentFailed(SentBody sentBody);

	/** A message could not be written. */
	void onMessageFailed(Message message);
}

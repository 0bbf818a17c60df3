/*
 * Turns the service's event broadcasts into listener callbacks. onReceive compares the intent's
 * action with the eight action strings and calls the matching listener method. The payload comes
 * from the "data" extra, cast to the type that action carries. Subclasses implement the callbacks,
 * and they hear only the actions they are registered for.
 */
package com.selranix.cim.sdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.netty.protocol.NettyProbuf.ReplyBody;
import com.selranix.netty.protocol.NettyProbuf.SentBody;

/**
 * 接收 CIMPushService 发出的广播，转成 CIMEventListener 的回调。onReceive 在主线程运行，所以回调可以直接操作界面。
 */
public abstract class CIMEventBroadcastReceiver extends BroadcastReceiver implements CIMEventListener {

	/**
	 * CIMPushService sends these same strings, so a changed value must match on both sides or the
	 * event is never dispatched.
	 */
	public static final String ACTION_CONNECTION_SUCCESSED = "com.selranix.cim.CONNECTION_SUCCESSED";
	public static final String ACTION_CONNECTION_FAILED = "com.selranix.cim.CONNECTION_FAILED";
	public static final String ACTION_CONNECTION_CLOSED = "com.selranix.cim.CONNECTION_CLOSED";
	public static final String ACTION_NETWORK_CHANGED = "com.selranix.cim.NETWORK_CHANGED";
	public static final String ACTION_MESSAGE_RECEIVED = "com.selranix.cim.MESSAGE_RECEIVED";
	public static final String ACTION_REPLY_RECEIVED = "com.selranix.cim.REPLY_RECEIVED";
	public static final String ACTION_SENT_FAILED = "com.selranix.cim.SENT_FAILED";
	public static final String ACTION_MESSAGE_FAILED = "com.selranix.cim.MESSAGE_FAILED";

	/** The extra that carries the event's object (or the auto-bind flag). */
	public static final String EXTRA = "data";

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null or unknown action matches no branch, so no callback runs.
		String action = intent.getAction();
		if (ACTION_CONNECTION_SUCCESSED.equals(action)) {
			// A missing extra reads as false, which means the app must bind.
			onConnectionSuccessed(intent.getBooleanExtra(EXTRA, false));
		} else if (ACTION_CONNECTION_FAILED.equals(action)) {
			// Each cast relies on the sender putting that action's type under EXTRA. Any other
			// type throws ClassCastException.
			onConnectionFailed((Exception) intent.getSerializableExtra(EXTRA));
		} else if (ACTION_CONNECTION_CLOSED.equals(action)) {
			onConnectionClosed();
		} else if (ACTION_NETWORK_CHANGED.equals(action)) {
			onNetworkChanged((NetworkInfo) intent.getParcelableExtra(EXTRA));
		} else if (ACTION_MESSAGE_RECEIVED.equals(action)) {
			onMessageReceived((Message) intent.getSerializableExtra(EXTRA));
		} else if (ACTION_REPLY_RECEIVED.equals(action)) {
			onReplyReceived((ReplyBody) intent.getSerializableExtra(EXTRA));
		} else if (ACTION_SENT_FAILED.equals(action)) {
			onSentFailed((SentBody) intent.getSerializableExtra(EXTRA));
		} else if (ACTION_MESSAGE_FAILED.equals(action)) {
			onMessageFailed((Message) intent.getSerializableExtra(EXTRA));
		}
	}
}

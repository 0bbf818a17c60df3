/*
 * Broadcast receiver that forwards each CIM SDK event callback to one static listener and drops
 * the event when no listener is set. Each call to setListener replaces the earlier listener.
 * Because the field is static, the listener stays referenced until it is replaced or set to null.
 */
package com.selranix.tini_live.activity.chat.receiver;

import android.net.NetworkInfo;

import com.selranix.cim.sdk.android.CIMEventBroadcastReceiver;
import com.selranix.cim.sdk.android.CIMEventListener;
import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.netty.protocol.NettyProbuf.ReplyBody;
import com.selranix.netty.protocol.NettyProbuf.SentBody;

public final class CustomCIMMessageReceiver extends CIMEventBroadcastReceiver {

    /**
     * Public and static, so every receiver instance shares it, and code can also assign it
     * directly without calling setListener.
     */
    public static CIMEventListener listener;

    public static void setListener(CIMEventListener listener) {
        CustomCIMMessageReceiver.listener = listener;
    }

    @Override
    public void onConnectionClosed() {
        // Every callback repeats this null check, so events that arrive before setListener is
        // called or after the listener is cleared are lost.
        if (listener != null) {
            listener.onConnectionClosed();
        }
    }

    @Override
    public void onConnectionFailed(Exception e) {
        if (listener != null) {
            listener.onConnectionFailed(e);
        }
    }

    @Override
    public void onConnectionSuccessed(boolean success) {
        if (listener != null) {
            listener.onConnectionSuccessed(success);
        }
    }

    @Override
    public void onMessageFailed(Message msg) {
        if (listener != null) {
            listener.onMessageFailed(msg);
        }
    }

    @Override
    public void onMessageReceived(Message msg) {
        if (listener != null) {
            listener.onMessageReceived(msg);
        }
    }

    @Override
    public void onNetworkChanged(NetworkInfo info) {
        if (listener != null) {
            listener.onNetworkChanged(info);
        }
    }

    @Override
    public void onReplyReceived(ReplyBody reply) {
        if (listener != null) {
            listener.onReplyReceived(reply);
        }
    }

    @Override
    public void onSentFailed(SentBody body) {
        if (listener != null) {
            listener.onSentFailed(body);
        }
    }
}

/*
 * Timeout handler for the friend request screen: any message dismisses the progress dialog and
 * shows a request timeout toast.
 */
package com.selranix.tini_live.activity.chat;

import android.os.Handler;
import android.os.Message;

import com.selranix.tini_live.net.ToastUtil;

class RequestFriendTimeoutHandler extends Handler {
    final RequestFriendActivity activity;

    RequestFriendTimeoutHandler(RequestFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.dismissProgressDialog();
        ToastUtil.showToast(activity.context, "请求超时");
    }
}

/*
 * Runs when an add-friend request times out: for any message it dismisses the progress dialog and
 * shows a request timeout toast.
 */
package com.selranix.tini_live.activity.chat;

import android.os.Handler;
import android.os.Message;

import com.selranix.tini_live.net.ToastUtil;

class AddFriendTimeoutHandler extends Handler {
    final AddFriendActivity activity;

    AddFriendTimeoutHandler(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.dismissProgressDialog();
        ToastUtil.showToast(activity.context, "请求超时！");
    }
}

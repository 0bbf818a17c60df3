/*
 * Checks the search box before searching by mobile number. Blank input and the user's own number
 * are refused with a toast; anything else is passed trimmed to searchUser.
 */
package com.selranix.tini_live.activity.chat;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;

class FindFriendSearchClickListener implements View.OnClickListener {
    final FindFriendActivity activity;

    FindFriendSearchClickListener(FindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.searchInput.getText().toString().trim().equals("")) {
            ToastUtil.showToast(activity.context, "请输入对方的号码");
        } else if (activity.searchInput.getText().toString().trim().equals(activity.userInfo.getCMobile())) {
            ToastUtil.showToast(activity.context, "不能搜索自己的号码哦，我们会尽快改进的");
        } else {
            String mobile = activity.searchInput.getText().toString().trim();
            activity.searchUser(mobile);
        }
    }
}

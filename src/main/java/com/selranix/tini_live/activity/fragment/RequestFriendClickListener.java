/*
 * Opens the friend-request screen from the contacts header for a result, with request code 9999;
 * FragmentContactsViewPager.onActivityResult matches that code and reloads the contacts when
 * RESULT_OK comes back.
 */
package com.selranix.tini_live.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.chat.RequestFriendActivity;

/**
 * 请求添加好友事件监听类
 */
class RequestFriendClickListener implements View.OnClickListener {
    final FragmentContactsViewPager pager;

    RequestFriendClickListener(FragmentContactsViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(pager.context, RequestFriendActivity.class);
        pager.startActivityForResult(intent, 9999);
    }
}

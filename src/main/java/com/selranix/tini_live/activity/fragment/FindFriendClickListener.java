/*
 * Opens the friend-search screen when the search row in the contacts header is tapped, building an
 * explicit intent from the contacts fragment's package-level context field.
 */
package com.selranix.tini_live.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.chat.FindFriendActivity;

/**
 * 添加好友事件监听类
 */

class FindFriendClickListener implements View.OnClickListener {
    final FragmentContactsViewPager pager;

    FindFriendClickListener(FragmentContactsViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(pager.context, FindFriendActivity.class);
        pager.startActivity(intent);
    }
}

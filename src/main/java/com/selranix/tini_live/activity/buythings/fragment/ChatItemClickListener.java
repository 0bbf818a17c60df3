/*
 * Handles a tap on a conversation row in ShopMessageFragment's list. The account stored in the
 * row's tag decides what opens: the notification screen for the "system" account, or a chat screen
 * for any other account. A row with no account shows a toast instead.
 */
package com.selranix.tini_live.activity.buythings.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.NotificationActivity;
import com.selranix.tini_live.activity.chat.message.ChatActivity;
import com.selranix.tini_live.net.ToastUtil;

class ChatItemClickListener implements AdapterView.OnItemClickListener {
    final ShopMessageFragment fragment;

    ChatItemClickListener(ShopMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The account comes from the tapped row view's tag under R.id.tag_first, not from the
        // adapter's data at that position.
        String account = (String) view.getTag(R.id.tag_first);
        if (account != null) {
            if (account.equals("system")) {
                Intent notificationIntent = new Intent(fragment.getActivity(), NotificationActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the activity is already in the task, the
                // activities above it are closed and it is brought forward instead of stacking a
                // second copy.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(notificationIntent);
            } else {
                Intent chatIntent = new Intent(fragment.getActivity(), ChatActivity.class);
                chatIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The chat screen reads the account from the "Account" extra.
                chatIntent.putExtra("Account", account);
                fragment.startActivity(chatIntent);
            }
        } else {
            ToastUtil.showToast(fragment.getActivity(), "异常聊天记录请忽略！");
        }
    }
}

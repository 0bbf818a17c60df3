/*
 * Opens the matching screen for a tapped message record, based on the account stored under
 * tag_first on the row. "system" opens notifications, any other account opens chat with that
 * account, and a row with no account only shows a toast.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.message.ChatActivity;
import com.selranix.tini_live.net.ToastUtil;

class MessageRecordItemClickListener implements AdapterView.OnItemClickListener {
    final MessageRecordActivity activity;

    MessageRecordItemClickListener(MessageRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String account = (String) view.getTag(R.id.tag_first);
        if (account != null) {
            if (account.equals("system")) {
                Intent intent = new Intent(activity.context, NotificationActivity.class);
                // CLEAR_TOP on both launches closes any screens above an existing instance instead
                // of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity.context, ChatActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Account", account);
                activity.startActivity(intent);
            }
        } else {
            // Rows built without an account tag end up here rather than opening a chat with no
            // account.
            ToastUtil.showToast(activity.context, "异常聊天记录请忽略！");
        }
    }
}

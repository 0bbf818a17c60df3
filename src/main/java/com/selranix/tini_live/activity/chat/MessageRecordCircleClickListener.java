/*
 * Opens the friends-circle screen from the message record screen, using a plain explicit intent
 * with no extras or flags.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.view.View;

class MessageRecordCircleClickListener implements View.OnClickListener {
    final MessageRecordActivity activity;

    MessageRecordCircleClickListener(MessageRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, CircleOfFriendsActivity.class);
        activity.startActivity(intent);
    }
}

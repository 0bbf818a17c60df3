/*
 * Applies send timeouts on the main thread. For a message with arg1 1001, it marks the stored
 * message with that uuid as failed and removes its sendResults entry.
 */
package com.selranix.tini_live.activity.chat.message;

import android.os.Handler;
import android.os.Message;

import com.selranix.tini_live.entity.chat.MessageInfo;

class TimeoutHandler extends Handler {
    final ChatActivity activity;

    TimeoutHandler(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.arg1 == 1001) {
            String str = message.getData().getString("uuid");
            // The message is reloaded from the database by uuid. updateMessageState ignores a null
            // result and finds the visible row through its pending entry.
            MessageInfo oldMessage = this.activity.messageManager.findByUuid(str);
            this.activity.updateMessageState(oldMessage, "FAIL");
            this.activity.sendResults.remove(str);
        }
    }
}

/*
 * Runs once on a Timer thread when a send's timeout expires and checks sendResults for that uuid.
 * A result still false is handed to the activity's TimeoutHandler, so the list is changed off this
 * thread.
 */
package com.selranix.tini_live.activity.chat.message;

import android.os.Bundle;
import android.os.Message;

import java.util.TimerTask;

class SendTimeoutTask extends TimerTask {
    final ChatActivity activity;
    final String uuid;

    SendTimeoutTask(ChatActivity chatActivity, String str) {
        this.activity = chatActivity;
        this.uuid = str;
    }

    @Override
    public void run() {
        // No entry means nothing is left to do. True means the send finished in time, so the entry
        // is only dropped. The uuid travels in the message bundle, and arg1 is set to 1001, the
        // value TimeoutHandler checks.
        if (activity.sendResults.get(uuid) != null) {
            if (!(boolean)activity.sendResults.get(uuid)) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("uuid", uuid);
                message.setData(bundle);
                message.arg1 = 1001;
                activity.timeoutHandler.sendMessage(message);
            } else {
                activity.sendResults.remove(uuid);
            }
        }
    }
}

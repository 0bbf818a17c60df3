/*
 * Receives loaded message record data on the handler's thread and installs it. The unread counts
 * from the UnMessage map and the roster list from RosterInfos are wrapped in a new
 * RosterMessageAdapter, which is then set on the history list.
 */
package com.selranix.tini_live.activity.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.selranix.tini_live.activity.chat.adapter.RosterMessageAdapter;
import com.selranix.tini_live.entity.SerializableMap;

import java.util.List;

class MessageRecordDataHandler extends Handler {
    final MessageRecordActivity activity;

    MessageRecordDataHandler(MessageRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        // Both keys must be in the bundle; if UnMessage is missing, getMap is called on null.
        SerializableMap unMessage = (SerializableMap) data.getSerializable("UnMessage");
        activity.unreadCounts = unMessage.getMap();
        activity.rosterList = (List) data.getSerializable("RosterInfos");
        // A new adapter is built for each message, replacing the previous one instead of updating
        // it.
        activity.historyAdapter = new RosterMessageAdapter(activity.rosterList, activity.unreadCounts, activity);
        activity.historyList.setAdapter(activity.historyAdapter);
    }
}

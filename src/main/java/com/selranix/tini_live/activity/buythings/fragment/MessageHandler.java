/*
 * Receives a bundle of unread counts and roster entries on its handler's thread. It stores both on
 * ShopMessageFragment and rebuilds the message list adapter from them.
 */
package com.selranix.tini_live.activity.buythings.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.selranix.tini_live.activity.chat.adapter.RosterMessageAdapter;
import com.selranix.tini_live.entity.SerializableMap;
import com.selranix.tini_live.entity.chat.RosterInfo;

import java.util.List;

class MessageHandler extends Handler {
    final ShopMessageFragment fragment;

    MessageHandler(ShopMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        // The bundle must carry a SerializableMap under "UnMessage", because its map is read
        // without a null check.
        SerializableMap unreadMessage = (SerializableMap) bundle.getSerializable("UnMessage");
        fragment.unreadCounts = unreadMessage.getMap();
        fragment.rosters = (List<RosterInfo>) bundle.getSerializable("RosterInfos");
        FragmentActivity activity = fragment.getActivity();
        // The fragment may no longer be attached, in which case getActivity returns null. The data
        // is still stored, but no adapter is built.
        if (activity != null) {
            fragment.adapter = new RosterMessageAdapter(fragment.rosters, fragment.unreadCounts, activity);
            fragment.messageList.setAdapter(fragment.adapter);
        }
    }
}

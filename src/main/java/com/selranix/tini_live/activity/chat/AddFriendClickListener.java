/*
 * Handles the button on the add-friend screen, choosing the branch by the activity's type string.
 * As "initiator" it saves or updates the friend in the local roster store, then sends an
 * add-friend request. As "receiver" it sends an accept request for the roster entry's uuid. Any
 * other type opens the chat with that friend instead. Both request branches start the add-friend
 * presenter before the push goes out.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.view.View;

import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.tini_live.activity.chat.message.ChatActivity;
import com.selranix.tini_live.activity.chat.protocol.RequestBuilder;
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;

import java.util.UUID;

class AddFriendClickListener implements View.OnClickListener {
    final AddFriendActivity activity;

    AddFriendClickListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reset on every click, before any branch is chosen.
        activity.requestSent = false;
        if (activity.type.equals("initiator")) {
            FriendInfo friendInfo = (FriendInfo) activity.getIntent().getSerializableExtra("FriendInfo");
            // Looks up an existing row for this owner and friend user name, so a repeat click
            // updates that row instead of saving a second copy.
            FriendInfo temp = activity.rosterManager.findFriend(activity.userInfo.getCUserName(), friendInfo.getUserName());
            if (temp != null) {
                activity.rosterManager.updateFriend(activity.userInfo.getCUserName(), friendInfo);
            } else {
                activity.rosterManager.saveFriend(activity.userInfo.getCUserName(), friendInfo);
            }
            // A fresh random id for each request, sent together with the owner and friend user
            // names and an empty last field.
            String uuid = UUID.randomUUID().toString();
            activity.addFriendPresenter.start();
            CIMPushManager.sendRequest(activity.context,
                    RequestBuilder.buildAddFriendRequest(activity.userInfo.getCUserName(), activity.rosterInfo.getFriendUsername(), uuid, ""));
        } else if (activity.type.equals("receiver")) {
            String uuid = UUID.randomUUID().toString();
            activity.addFriendPresenter.start();
            CIMPushManager.sendRequest(activity.context, RequestBuilder.buildAcceptFriendRequest(activity.rosterInfo.getUuid(), uuid));
        } else {
            // Any other type, such as "exits" set by the search callback when the friend is
            // already on the roster, goes straight to chat. CLEAR_TOP closes any screens above an
            // existing ChatActivity in the task rather than stacking another.
            Intent intent = new Intent();
            intent.setClass(activity.context, ChatActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Account", activity.rosterInfo.getFriendUsername());
            activity.startActivity(intent);
        }

    }
}

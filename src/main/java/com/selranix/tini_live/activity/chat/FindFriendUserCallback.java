/*
 * Handles the reply to a user search. Both outcomes first close the progress dialog. A failure or
 * a false state shows a toast. A success parses the result into an IMUser, copies it into a
 * FriendInfo and opens the add-friend screen. The Type extra selects that screen's branch: "exits"
 * when the user name is already in the roster, otherwise "initiator" with a roster entry built
 * from the friend data.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;

import com.squareup.okhttp.Request;
import com.selranix.netty.protocol.ResultMessage;
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.entity.chat.IMUser;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.HttpCallback;

class FindFriendUserCallback extends HttpCallback<ResultMessage> {
    final FindFriendActivity activity;

    FindFriendUserCallback(FindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        activity.dismissProgressDialog();
        ToastUtil.showToast(activity.context, e.getMessage());
    }

    @Override
    public void onSuccess(ResultMessage resultMessage) {
        activity.dismissProgressDialog();
        if (resultMessage.isState()) {
            // The result string is parsed as the user record only when the state is true.
            IMUser msg = new FindFriendUserParser(this).parse(resultMessage.getResult());
            FriendInfo friendInfo = new FriendInfo();
            friendInfo.setUserName(msg.getUserName());
            friendInfo.setArea(msg.getArea());
            friendInfo.setDesc(msg.getDeclaration());
            friendInfo.setSex(msg.getSex());
            friendInfo.setNickName(msg.getNickName());
            friendInfo.setHeadUrl(msg.getHeadUrl());
            // Every user found by search gets state 3.
            friendInfo.setState(3);
            friendInfo.setUuid(msg.getUuid());
            friendInfo.setTiniAccount(msg.getTiniAccount());
            // Roster membership is checked by user name alone.
            RosterInfo roster = activity.chatManager.findByFriendUsername(friendInfo.getUserName());
            Intent intent = new Intent(activity.context, AddFriendActivity.class);
            if (roster != null) {
                intent.putExtra("Type", "exits");
            } else {
                intent.putExtra("Type", "initiator");
                // Only in this branch is the roster entry built from the search result; a roster
                // row that already exists is passed on as stored.
                roster = activity.friendHelper.toRosterInfo(friendInfo);
            }
            intent.putExtra("RosterInfo", roster);
            intent.putExtra("FriendInfo", friendInfo);
            activity.startActivity(intent);
        } else {
            // On a false state, the result string itself becomes the toast text.
            ToastUtil.showToast(activity.context, resultMessage.getResult());
        }
    }
}

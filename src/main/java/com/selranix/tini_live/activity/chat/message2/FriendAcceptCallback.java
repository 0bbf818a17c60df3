/*
 * Completes the account lookup started by ChatMessageHandler.fetchRosterInfo. On success it parses
 * the account JSON and creates or refreshes the roster for that account, keyed by friendUsername,
 * using the timestamp of the message it was built with. It reads the handler's package-visible
 * context and rosterStore. A failure is only logged, and no roster is written.
 */
package com.selranix.tini_live.activity.chat.message2;

import android.content.ContentValues;
import android.util.Log;

import com.selranix.tini_live.api.ResultCallback;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.prefs.UserPrefs;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

class FriendAcceptCallback extends ResultCallback<String> {
    final ChatMessageHandler handler;
    final MessageInfo message;

    FriendAcceptCallback(ChatMessageHandler handler, MessageInfo message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onFailure(String msg) {
        Log.i("onMessageReceived", "error:" + msg);
    }

    @Override
    public void onSuccess(String code, String msg, String resultJson) {
        try {
            Log.i("onMessageReceived",resultJson);
            JSONObject json = new JSONObject(resultJson);
            String accountName = json.getString("CUserName");
            String nickName = json.getString("CNickName");
            String avatar = json.getString("CHeaderLogo");
            RosterInfo roster = handler.rosterStore.findByFriendUsername(accountName);
            // A new roster gets relation "6", the account's name, nickname and avatar, and the
            // current user as owner.
            if(roster ==null){
                roster = new RosterInfo();
                roster.setFriendHeadUrl(avatar);
                roster.setFriendUsername(accountName);
                roster.setFriendNickName(nickName);
                roster.setLastContactTimeStamp(message.getTimestamp());
                roster.setMyUsername(UserPrefs.getInstance(handler.context).loadUser().getCUserName());
                roster.setRelation("6");
                handler.rosterStore.saveRoster(roster);
            }else {
                // For an existing roster only lastContactTimeStamp changes, on every row with that
                // friendUsername.
                ContentValues contentValues = new ContentValues();
                contentValues.put("lastContactTimeStamp", message.getTimestamp());
                DataSupport.updateAll(RosterInfo.class, contentValues, "friendUsername=?", accountName);
            }

        } catch (Exception ex) {}
    }
}

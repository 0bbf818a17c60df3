/*
 * Opens the add-friend screen for a tapped friend request, but only when the row view carries both
 * tags. tag_second holds the FriendInfo, which is converted to a RosterInfo extra. tag_first holds
 * the Type string that selects the add screen's branch. The result comes back under request code
 * 9999.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;

class RequestFriendItemClickListener implements AdapterView.OnItemClickListener {
    final RequestFriendActivity activity;

    RequestFriendItemClickListener(RequestFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows missing either tag are ignored without any message.
        if (view.getTag(R.id.tag_second) != null && view.getTag(R.id.tag_first) != null) {
            Intent intent = new Intent();
            intent.setClass(activity.context, AddFriendActivity.class);
            FriendInfo friendInfo = (FriendInfo) view.getTag(R.id.tag_second);
            RosterInfo roster = activity.protocolConverter.toRosterInfo(friendInfo);
            intent.putExtra("RosterInfo", roster);
            String type = (String) view.getTag(R.id.tag_first);
            intent.putExtra("Type", type);
            activity.startActivityForResult(intent, 9999);
        }
    }
}

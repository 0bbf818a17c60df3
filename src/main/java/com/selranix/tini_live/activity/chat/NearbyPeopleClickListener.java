/*
 * Opens the add-friend screen for a tapped nearby person: the row's FriendInfo is read from its
 * view tag, given state 3, and sent along with its roster form and the type "initiator".
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.chat.FriendInfo;

class NearbyPeopleClickListener implements AdapterView.OnItemClickListener {

    final NearbyPeopleAct activity;

    NearbyPeopleClickListener(NearbyPeopleAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Intent intent = new Intent(activity.context, AddFriendActivity.class);
        // The adapter must set tag_first on each row view; without it getTag returns null and
        // setState throws.
        FriendInfo info = (FriendInfo) arg1.getTag(R.id.tag_first);
        info.setState(3);
        intent.putExtra("RosterInfo", activity.peopleService.toRosterInfo(info));
        intent.putExtra("FriendInfo", info);
        intent.putExtra("Type", "initiator");
        activity.startActivity(intent);
    }

}

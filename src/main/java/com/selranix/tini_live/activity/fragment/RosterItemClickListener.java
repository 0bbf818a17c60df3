package com.selranix.tini_live.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.AddFriendActivity;

import java.io.Serializable;

/**
 * 联系人事件监听类
 */
class RosterItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentContactsViewPager pager;

    RosterItemClickListener(FragmentContactsViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(pager.context, AddFriendActivity.class);
        // The row's RosterInfo is read from the view tag tag_first, which the adapter must set.
        // Header clicks also arrive here, with no RosterInfo: they open nothing.
        Serializable friend = (Serializable) view.getTag(R.id.tag_first);
        if (friend == null) {
            return;
        }
        intent.putExtra("RosterInfo", friend);
        // "exits" marks this as an existing contact for AddFriendActivity.
        intent.putExtra("Type", "exits");
        pager.startActivity(intent);
    }
}

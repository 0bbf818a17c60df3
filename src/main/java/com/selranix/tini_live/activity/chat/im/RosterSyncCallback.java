/*
 * Applies the roster sync that ChatEventHandler starts on connect. A successful result is parsed
 * into RosterInfo entries, and each entry is inserted into or updated in the local table. An
 * unsuccessful result, a null parse result and a network failure leave the table unchanged.
 */
package com.selranix.tini_live.activity.chat.im;

import android.content.ContentValues;

import com.squareup.okhttp.Request;
import com.selranix.netty.protocol.ResultMessage;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.util.HttpCallback;

import java.util.List;

import org.litepal.crud.DataSupport;

class RosterSyncCallback extends HttpCallback<ResultMessage> {

    final ChatEventHandler parent;

    RosterSyncCallback(ChatEventHandler parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onFailure(Request arg0, Exception arg1) {
    }

    @Override
    public void onSuccess(ResultMessage arg0) {
        if (arg0.isState()) {
            List<RosterInfo> list = new RosterListCallback(this).parse(arg0.getResult());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // findFriendByRelation decides between insert and update; an entry it does not
                    // find is saved as a new row.
                    if (parent.rosterDao.findFriendByRelation(list.get(i).getFriendUsername()) == null) {
                        list.get(i).save();
                    } else {
                        // Every synced column is copied, including timeStamp, which the next
                        // connect reads back as the sync point for relation "5" rows.
                        ContentValues values = new ContentValues();
                        values.put("uuid", list.get(i).getUuid());
                        values.put("myUsername", list.get(i).getMyUsername());
                        values.put("tiniAccount", list.get(i).getTiniAccount());
                        values.put("friendUsername", list.get(i).getFriendUsername());
                        values.put("friendNickName", list.get(i).getFriendNickName());
                        values.put("friendHeadUrl", list.get(i).getFriendHeadUrl());
                        values.put("relation", list.get(i).getRelation());
                        values.put("timeStamp", list.get(i).getTimeStamp());
                        values.put("area", list.get(i).getArea());
                        values.put("remarkName", list.get(i).getRemarkName());
                        values.put("declaration", list.get(i).getDeclaration());
                        // Rows are matched by friend username and owner username, so only the
                        // owning user's row for that friend is updated; a friend that only
                        // another user has is inserted for this one.
                        if (DataSupport.updateAll(RosterInfo.class, values, "friendUsername=? and myUsername=?", list.get(i)
                                .getFriendUsername(), list.get(i).getMyUsername()) == 0) {
                            // When no row matches, the entry is saved as new, so the sync still
                            // ends with a row for it.
                            list.get(i).save();
                        }
                    }
                }
            }
        }

    }

}

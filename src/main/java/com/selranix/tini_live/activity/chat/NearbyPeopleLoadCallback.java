/*
 * Handles the nearby-people HTTP response for NearbyPeopleAct. The progress dialog is dismissed on
 * every outcome. A successful result is parsed into FriendInfo entries that replace the list's
 * adapter, and an unsuccessful one shows the server's result text as a toast.
 */
package com.selranix.tini_live.activity.chat;

import com.squareup.okhttp.Request;
import com.selranix.netty.protocol.ResultMessage;
import com.selranix.tini_live.activity.chat.adapter.FriendRequestAdapter;
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.HttpCallback;

import java.util.List;

class NearbyPeopleLoadCallback extends HttpCallback<ResultMessage> {

    final NearbyPeopleAct activity;

    NearbyPeopleLoadCallback(NearbyPeopleAct activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Request arg0, Exception arg1) {
        activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess(ResultMessage rm) {
        activity.dismissProgressDialog();
        if (rm.isState()) {
            List<FriendInfo> peoples = new FriendListCallback(this).parse(rm.getResult());
            FriendRequestAdapter adapter = new FriendRequestAdapter(activity.context, peoples);
            activity.nearbyList.setAdapter(adapter);
        } else {
            ToastUtil.showToast(activity.context, rm.getResult());
        }
    }

}

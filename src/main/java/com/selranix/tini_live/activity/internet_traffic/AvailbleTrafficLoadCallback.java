/*
 * Handles the reply to the coupon-list request from AvailbleTrafficListAct by hiding its progress
 * bar and then showing either a filled RecyclerView or the empty-state layout, with a failure
 * shown the same way as an empty result.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.view.View;

import com.selranix.tini_live.activity.internet_traffic.adapter.AvailbleTrafficRecyclerViewAdp;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.internet_traffic.InternetTrafficInfo;
import com.selranix.tini_live.net.EntityCallback;

import java.util.List;

/**
 * 流量券加载回调
 */
class AvailbleTrafficLoadCallback extends EntityCallback<List<InternetTrafficInfo>> {
    final AvailbleTrafficListAct activity;

    AvailbleTrafficLoadCallback(AvailbleTrafficListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        activity.progressBar.setVisibility(View.GONE);
        // The result is stored on the activity so AvailbleTrafficItemClickListener can index into
        // it by row position.
        activity.trafficList = (List<InternetTrafficInfo>)entity.getResult();
        if(activity.trafficList==null||activity.trafficList.size()==0){
            activity.recyclerView.setVisibility(View.GONE);
            activity.noTrafficLayout.setVisibility(View.VISIBLE);
        }else {
            // A fresh adapter is built on every successful load, and the item click listener is
            // attached to that new adapter.
            activity.adapter = new AvailbleTrafficRecyclerViewAdp(activity.context,activity.trafficList);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.noTrafficLayout.setVisibility(View.GONE);
            activity.adapter.setListener(new AvailbleTrafficItemClickListener(this));
        }
    }

    @Override
    public void onFailure(String message) {
        activity.progressBar.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.GONE);
        activity.noTrafficLayout.setVisibility(View.VISIBLE);
    }
}

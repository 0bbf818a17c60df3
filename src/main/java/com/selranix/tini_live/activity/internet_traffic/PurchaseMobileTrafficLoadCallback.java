/*
 * Fills the grid of PurchaseMobileTrafficAct with the package list returned by the server, keeping
 * the progress bar visible from start to finish.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.view.View;

import com.selranix.tini_live.activity.internet_traffic.adapter.TrafficAdapter;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.internet_traffic.TrafficInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class PurchaseMobileTrafficLoadCallback extends EntityCallback<List<TrafficInfo>> {
    final PurchaseMobileTrafficAct activity;

    PurchaseMobileTrafficLoadCallback(PurchaseMobileTrafficAct activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity)
    {
        // The list is stored on the activity even when empty, because
        // PurchaseMobileItemClickListener reads packages from it by grid position.
        activity.trafficList = (List<TrafficInfo>)entity.getResult();
        if(activity.trafficList!=null&&activity.trafficList.size()>0){
            TrafficAdapter trafficAdapter = new TrafficAdapter(activity.context,activity.trafficList);
            activity.trafficGridView.setAdapter(trafficAdapter);
        }else{
            // A null or empty result leaves the grid without an adapter and only shows a toast.
            ToastUtil.showToast(activity.context,"暂无数据");
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(activity.context,message);
    }

    @Override
    public void onFinish() {
        activity.progressBar.setVisibility(View.GONE);
    }
}

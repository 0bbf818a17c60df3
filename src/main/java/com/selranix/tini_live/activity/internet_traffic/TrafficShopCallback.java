/*
 * Loads the traffic shop item list, showing a progress bar meanwhile. A non-empty result becomes a
 * new TrafficShopAdapter on the activity's list view, tied to its mobile number field. An empty
 * result or a failure is reported with a toast.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.util.Log;
import android.view.View;

import com.selranix.tini_live.activity.internet_traffic.adapter.TrafficShopAdapter;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.internet_traffic.TrafficInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

/**
 * 流量商店数据请求回调
 *
 */
class TrafficShopCallback extends EntityCallback<List<TrafficInfo>> {

    final TrafficShopAct activity;

    TrafficShopCallback(TrafficShopAct activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        List<TrafficInfo> list = (List<TrafficInfo>) result.getResult();
        if (list != null && list.size() > 0) {
            // A new adapter is built on each success. Its constructor fills the phone field with
            // the saved user's mobile number when that number passes the phone check.
            TrafficShopAdapter adapter = new TrafficShopAdapter(activity, list, activity.mobileNumberEdit);
            activity.trafficListView.setAdapter(adapter);
        } else {
            ToastUtil.showToast(activity.context, "暂无数据");
        }
    }

    @Override
    public void onFailure(String msg) {
        Log.i("getSMSItemsList ERROR", msg);
        ToastUtil.showToast(activity.context, msg);
    }

    @Override
    public void onFinish() {
        activity.progressBar.setVisibility(View.GONE);
    }
}

/*
 * On click, sends the traffic recharge request with the activity's recordId as RDId and the
 * logged-in user's id as CId. RechargeCallback then reports the outcome on the same activity.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.view.View;

import com.selranix.tini_live.api.TiniBaseApi;

import java.util.HashMap;

/**
 * 充值点击处理
 *
 */
class RechargeClickListener implements View.OnClickListener {
    final RechargeTrafficAct activity;

    RechargeClickListener(RechargeTrafficAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("RDId", activity.recordId);
        paramsMap.put("CId", activity.userInfo.getId());
        TiniBaseApi.flowHbRecharge(paramsMap, new RechargeCallback(this));
    }
}

/*
 * Turns a tap on a traffic package in PurchaseMobileTrafficAct into an order request for the phone
 * number typed on that screen; PurchaseOrderCallback receives the created order.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.entity.internet_traffic.TrafficInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.util.PhoneUtil;

import java.util.HashMap;

class PurchaseMobileItemClickListener implements AdapterView.OnItemClickListener {
    final PurchaseMobileTrafficAct activity;

    PurchaseMobileItemClickListener(PurchaseMobileTrafficAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The package is read before validation, relying on trafficList having been filled by the
        // load callback for every row the grid shows.
        TrafficInfo trafficInfo = (TrafficInfo) activity.trafficList.get(position);
        // An empty field and an invalid number each show their own toast and send nothing; only a
        // valid number goes to the server, trimmed.
        if (activity.phoneNumberEdit.getText().toString().equals("")) {
            ToastUtil.showToast(activity.context, "请先输入手机号码！");
        } else if (!PhoneUtil.isPhoneNumber(activity.phoneNumberEdit.getText().toString())) {
            ToastUtil.showToast(activity.context, "手机号码格式有误！");
        } else {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("intCid", activity.userInfo.getId());
            paramMap.put("strMobile", activity.phoneNumberEdit.getText().toString().trim());
            paramMap.put("intItemId", (trafficInfo.getId()));
            LogCabinApi.builderSmsItemOrders(paramMap, new PurchaseOrderCallback(this));
        }
    }
}

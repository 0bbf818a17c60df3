/*
 * Sends a shipping reminder straight from the tap, with no confirmation dialog. The request
 * carries the order's shop id and code number, and the parameter map is logged before sending.
 * RemindShipCallback then reports the outcome with toasts.
 */
package com.selranix.tini_live.activity.order.buything;

import android.util.Log;
import android.view.View;

import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;

import java.util.HashMap;

 class RemindShipClickListener implements View.OnClickListener {
    final BuyThingsRecyclerViewAdapter adapter;
    final BuyThingOrderInfo orderInfo;

    RemindShipClickListener(BuyThingsRecyclerViewAdapter adapter, BuyThingOrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("intShopId", orderInfo.getShopId());
        map.put("strCodeNum", orderInfo.getCodeNum());
        Log.i("BuyThingsRecyclerView", "提醒发货入参：" + map.toString());
        SalesApi.sendMsgToShopEmployee(map, new RemindShipCallback(this));
    }
}

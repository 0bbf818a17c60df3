/*
 * Starts payment for one order row. It first stores the order number in the adapter for the
 * activity's result handling; group type 1001 then opens the password dialog, while any other type
 * asks the server straight away and leaves PayRequestCallback to go on with the payment
 * controller.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import android.view.View;

import com.selranix.tini_live.entity.groupbuy.GroupBuyOrderInfo;
import com.selranix.tini_live.api.TiniOperateApi;

import java.util.HashMap;

class PayClickListener implements View.OnClickListener {

    final GroupBuyOrderAdapter adapter;
    GroupBuyOrderInfo orderInfo;

    public PayClickListener(GroupBuyOrderAdapter adapter, GroupBuyOrderInfo orderInfo) {
        super();
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View arg0) {
        adapter.selectedOrderNum = orderInfo.getRNum();
        if (orderInfo.getC_AGroupType().equals("1001")) {
            // 类型1001：弹出支付密码输入框
            adapter.activity.showMessageDialog("￥"+orderInfo.getRMoney(),new PayPasswordClickListener(this),new PayDialogKeyListener(this));
        } else {
            // This request sends pay type 1009 with an empty password and action type 1001.
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("intCid", adapter.userInfo.getId());
            params.put("strPayType", "1009");
            params.put("strOrderNum", orderInfo.getRNum());
            params.put("strPwd", "");
            params.put("strActionType", "1001");
            TiniOperateApi.payForAGroupOrder(params, new PayRequestCallback(this));
        }
    }


}

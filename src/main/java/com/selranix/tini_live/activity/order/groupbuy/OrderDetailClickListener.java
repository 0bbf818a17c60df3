/*
 * Opens the group-buy detail screen for one order row, passing the order's page URL, group id,
 * group type, name and share URL as string-keyed intent extras.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.groupbuy.GroupBuyDetailActivity;
import com.selranix.tini_live.entity.groupbuy.GroupBuyOrderInfo;

class OrderDetailClickListener implements View.OnClickListener {

    final GroupBuyOrderAdapter adapter;
    final GroupBuyOrderInfo orderInfo;

    OrderDetailClickListener(GroupBuyOrderAdapter adapter, GroupBuyOrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        // The adapter's activity serves as the context, so the detail screen opens on top of the
        // order list.
        Intent intent=new Intent(adapter.activity,GroupBuyDetailActivity.class);
        intent.putExtra("Url",orderInfo.getUrl());
        intent.putExtra("CAGPId",orderInfo.getCAGPId());
        intent.putExtra("C_AGroupType",orderInfo.getC_AGroupType());
        intent.putExtra("CAName",orderInfo.getCAName());
        intent.putExtra("ShareUrl",orderInfo.getShareUrl());

        // 从订单进入详情，不是购买
        intent.putExtra("IsBuy",false);
        adapter.activity.startActivity(intent);
    }
}

/*
 * On click, opens RechargeTrafficAct for the current traffic item, passing the item's id as the
 * RDId extra.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.content.Intent;
import android.view.View;

/**
 * 用户点击充值处理
 *
 */
class UseTrafficRechargeClickListener implements View.OnClickListener {
    final UseTrafficAct activity;

    UseTrafficRechargeClickListener(UseTrafficAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, RechargeTrafficAct.class);
        intent.putExtra("RDId", activity.trafficInfo.getId());
        activity.startActivity(intent);
    }
}

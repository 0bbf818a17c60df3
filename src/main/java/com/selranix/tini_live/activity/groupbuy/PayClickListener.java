package com.selranix.tini_live.activity.groupbuy;

import android.view.View;

import com.selranix.tini_live.api.TiniOperateApi;

/**
 * Joins the group buy: type 1001 is paid from T宝 with the pay password, other types by bank card.
 */
class PayClickListener implements View.OnClickListener {
    final GroupBuyDetailActivity activity;

    PayClickListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The constant is compared first, so a missing group type goes to bank card. Pay type 1009
        // is sent there with an empty password.
        if ("1001".equals(activity.groupType)) {
            activity.showMessageDialog("￥" + activity.totalPrice, new PayPasswordClickListener(this),
                    new BackKeyListener(this));
        } else {
            TiniOperateApi.insertCustomerActivitiesGroup(activity.orderParams("1009", ""), new PayOrderCallback(this));
        }
    }
}

/*
 * Holds the views of one group-buy order row together with its GroupBuyOrderAdapter. The view
 * fields start null and are filled in from outside.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 福利订单列表项的视图缓存
 */
class ViewHolder {
    /**
     * Lets code working from a row reach the adapter.
     */
    final GroupBuyOrderAdapter adapter;
    TextView stateText;
    TextView payTimeText;
    TextView orderNumberText;
    TextView receiveSiteText;
    TextView groupBuyNameText;
    TextView dealTimeText;
    TextView groupPriceText;
    TextView receiveTimeText;
    TextView payPriceText;
    TextView describeText;
    TextView buyNumberText;
    Button returnOrderButton;
    Button payButton;
    Button receiveButton;
    Button groupBuyDetailButton;
    LinearLayout operationLayout;

    ViewHolder(final GroupBuyOrderAdapter adapter) {
        this.adapter = adapter;
    }
}

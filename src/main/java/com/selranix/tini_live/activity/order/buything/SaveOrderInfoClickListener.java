/*
 * Copies the order's code number, total price and the user id into the activity's pendingValue,
 * pendingText and lastValue fields, then starts runLogisticsTasks with the first two.
 */
package com.selranix.tini_live.activity.order.buything;

import android.view.View;

class SaveOrderInfoClickListener implements View.OnClickListener {

    final BuyThingsOrderInfoActivity activity;

    SaveOrderInfoClickListener(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.pendingValue = activity.orderInfo.getCodeNum();
        activity.pendingText = activity.orderInfo.getTotalPrice();
        // PayPasswordClickListener later reads lastValue when it builds its payment params.
        activity.lastValue = activity.userInfo.getId();

        activity.runLogisticsTasks(activity.pendingValue, activity.pendingText);
    }
}

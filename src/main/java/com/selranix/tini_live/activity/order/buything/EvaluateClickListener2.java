/*
 * Opens CustomerEvaluateAct for the current order and passes the whole orderInfo under the
 * "OrderInfo" extra.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.Intent;
import android.view.View;

class EvaluateClickListener2 implements View.OnClickListener {

    final BuyThingsOrderInfoActivity activity;

    EvaluateClickListener2(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, CustomerEvaluateAct.class);
        intent.putExtra("OrderInfo", activity.orderInfo);
        // The screen is started for a result, and its reply comes back to the activity tagged with
        // request code 1001.
        activity.startActivityForResult(intent, 1001);
    }
}

/*
 * Confirms a finished wash by opening CarOrderFavourableActivity for a result, passing the order
 * number and the creation date of the last order-log entry as the wash time.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.DialogInterface;
import android.content.Intent;

class FavourableClickListener implements DialogInterface.OnClickListener {
    final WashCarOrderDetailActivity activity;

    FavourableClickListener(WashCarOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(activity.context, CarOrderFavourableActivity.class);
        intent.putExtra("OrderNumber", activity.orderInfo.getOrderNumber());
        // This reads the last entry at size()-1. The log is non-empty here because the detail
        // screen attaches the button only when it has three or more entries.
        intent.putExtra("WashTime", activity.orderOperation.getOrderLog().get(activity.orderOperation.getOrderLog().size() - 1).getCreateDate());
        activity.startActivityForResult(intent, WashCarOrderDetailActivity.evaluateRequestCode);
    }
}

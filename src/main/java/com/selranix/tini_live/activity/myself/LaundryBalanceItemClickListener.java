/*
 * Routes taps on the laundry-balance menu by row position: row 0 opens LaundryTradeActivity and
 * row 1 opens RechargeLaundryActivity.
 */
package com.selranix.tini_live.activity.myself;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LaundryBalanceItemClickListener implements AdapterView.OnItemClickListener {
    final LaundryBalanceActivity activity;

    LaundryBalanceItemClickListener(LaundryBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

        Intent intent;
        // Only the position is used, and any other position does nothing. A new menu row needs its
        // own case here.
        switch (arg2) {
            case 0:
                intent = new Intent();
                intent.setClass(activity.context, LaundryTradeActivity.class);
                activity.startActivity(intent);
                break;
            case 1:
                intent = new Intent();
                intent.setClass(activity.context, RechargeLaundryActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}

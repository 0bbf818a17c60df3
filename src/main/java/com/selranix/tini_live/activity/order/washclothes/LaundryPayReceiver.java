/*
 * Updates MyOrderFragment's list when a "com.selranix.tini_live.laundrypay" broadcast arrives. The
 * order whose code equals the intent's "Code" extra gets state type "1002", and then the adapter
 * refreshes.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selranix.tini_live.entity.order.MyOrder;

import java.util.List;

class LaundryPayReceiver extends BroadcastReceiver {
    final MyOrderFragment fragment;

    LaundryPayReceiver(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.selranix.tini_live.laundrypay")) {
            // Before the fragment has built its adapter there is no list to update, so the
            // broadcast is dropped.
            if (fragment.adapter == null) {
                return;
            }
            int i;
            List<MyOrder> orders = fragment.adapter.getOrders();
            String code = intent.getStringExtra("Code");
            for (i = 0; i < orders.size(); i++) {
                // Only the first matching order changes, because of the break. The refresh below
                // still runs even when no order matches.
                if (code.equals(orders.get(i).getCode())) {
                    orders.get(i).setIsStateType("1002");
                    break;
                }
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }
}

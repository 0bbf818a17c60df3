/*
 * Asks the buyer in a yes/no dialog to confirm receipt of one order. "No" only dismisses the
 * dialog, and "yes" sends the confirmation. The order and its position are held here for the
 * listeners built with this object as parent.
 */
package com.selranix.tini_live.activity.order.buything;

import android.view.View;

import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;

 class ConfirmReceiptClickListener implements View.OnClickListener {
    final BuyThingsRecyclerViewAdapter adapter;
    final BuyThingOrderInfo orderInfo;
    final int position;

    ConfirmReceiptClickListener(BuyThingsRecyclerViewAdapter adapter, BuyThingOrderInfo orderInfo, int position) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showDialogWithButtons("提示", "确定已收到物品？", "否", new ReceiptDialogDismissListener(this),
                "是", new ConfirmReceiptDialogListener(this));
    }
}

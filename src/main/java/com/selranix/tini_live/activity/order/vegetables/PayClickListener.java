package com.selranix.tini_live.activity.order.vegetables;

import android.view.View;

/**
 * Pay button for one order. It carries the amount shown in the password dialog and the order code
 * sent with either payment route.
 */
class PayClickListener implements View.OnClickListener {
    final VegetablesOrderAdapter adapter;
    String orderCode;
    String payMoney;

    public PayClickListener(VegetablesOrderAdapter adapter, String payMoney, String orderCode) {
        this.adapter = adapter;
        this.payMoney = payMoney;
        this.orderCode = orderCode;
    }

    @Override
    public void onClick(View v) {
        // remember the order being paid so the payment result can be matched to it
        adapter.selectedOrderCode = orderCode;
        // The dialog's two buttons get listeners that read payMoney and orderCode back through
        // this object.
        adapter.activity.showButtonDialog(new CancelPayDialogListener(this),
                new PayTypeDialogListener(this));
    }
}

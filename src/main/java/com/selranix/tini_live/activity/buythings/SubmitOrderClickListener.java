/*
 * Reads the receiver name, phone and address from the order form, trimmed, into the activity. The
 * order is submitted only when all three are non-empty.
 */
package com.selranix.tini_live.activity.buythings;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;

class SubmitOrderClickListener implements View.OnClickListener {

    final BuyThingsOrderConfirmAct activity;

    SubmitOrderClickListener(BuyThingsOrderConfirmAct act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.receiverName = activity.nameEditText.getText().toString().trim();
        activity.receiverPhone = activity.phoneEditText.getText().toString().trim();
        activity.receiverAddress = activity.addressEditText.getText().toString().trim();

        // Because of the trim, a field holding only spaces counts as empty and blocks submission.
        if (activity.receiverName.equals("") || activity.receiverPhone.equals("")
                || activity.receiverAddress.equals("")) {
            ToastUtil.showToast(activity.context, "请添加收货地址");
        } else {
            activity.submitOrder();
        }
    }
}

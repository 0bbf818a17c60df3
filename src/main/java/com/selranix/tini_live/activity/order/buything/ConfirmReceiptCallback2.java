/*
 * Handles the reply to the confirm-receipt request sent by ConfirmReceiptClickListener2. The
 * progress dialog spans onStart to onFinish, and each failure is both toasted and logged under
 * "confirmOrders".
 */
package com.selranix.tini_live.activity.order.buything;

import android.util.Log;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultCallback;

class ConfirmReceiptCallback2 extends ResultCallback<String> {

    final ConfirmReceiptClickListener2 parent;

    ConfirmReceiptCallback2(ConfirmReceiptClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {

        parent.activity.showProgressDialog("");
    }

    @Override
    public void onFailure(String el) {

        ToastUtil.showToast(parent.activity.context, el);
        Log.i("confirmOrders", el);
    }

    @Override
    public void onSuccess(String code, String msg, String result) {

        if (result.equals("true")) {
            ToastUtil.showToast(parent.activity.context, "确认收货成功");
            // The local order state is set to "1010" before refreshOrderView, so the redraw reads
            // the updated state.
            parent.activity.orderInfo.setIsStateType("1010");
            parent.activity.refreshOrderView();
        } else {
            ToastUtil.showToast(parent.activity.context, "");
        }
    }

    @Override
    public void onFinish() {

        parent.activity.dismissProgressDialog();
    }
}

/*
 * Pays a wash-car order from the dialog's pay button. An empty password only shows a toast.
 * Otherwise the customer id, order number and password go to TiniApi.payFor, with the activity as
 * listener.
 */
package com.selranix.tini_live.activity.order.washcar;

import android.view.View;

import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.net.ToastUtil;

import java.util.HashMap;

/**
 * Pays the order with the password from the dialog. The result comes back to the activity under
 * its payRequestCode.
 */
class WashCarPayClickListener implements View.OnClickListener {
    final WashCarOrderPayActivity activity;

    WashCarPayClickListener(WashCarOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.messageDialog.getPassword().equals("")) {
            ToastUtil.showToast(activity.context, "请输入支付密码");
        } else {
            HashMap params = new HashMap();
            params.put("intCid", activity.userInfo.getId());
            params.put("strCode", activity.orderInfo.getOrderNumber());
            params.put("strPayPassword", activity.messageDialog.getPassword());
            params.put("intType", "1");
            params.put("IfOtherPay", "false");
            // Passing payRequestCode lets the activity tell this payment's callbacks apart from
            // its other requests.
            TiniApi.payFor(activity.context, params, activity, activity.payRequestCode);
        }
    }
}

/*
 * Handles the confirm button of LaundryOrderPayActivity's password dialog. With an empty password
 * it only shows a toast. Otherwise it sends the order code and password through TiniApi, and the
 * activity is the result listener.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniApi;

import java.util.HashMap;

class PayConfirmClickListener implements View.OnClickListener {
    final LaundryOrderPayActivity activity;

    PayConfirmClickListener(LaundryOrderPayActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        // Compared with an empty string, so a password that is only spaces still gets sent.
        if (activity.messageDialog.getPassword().equals("")) {
            ToastUtil.showToast(activity.context, "请输入支付密码");
        } else {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("intCid", activity.userInfo.getId());
            params.put("strCode", activity.order.getCode());
            params.put("strPayPassword", activity.messageDialog.getPassword());
            params.put("intType", "0");
            params.put("IfOtherPay", "false");
            // payingCode is passed as the request flag so the activity's onResult can tell this
            // response apart from others.
            TiniApi.payFor(activity.context, params, activity, activity.payingCode);
        }
    }
}

/*
 * Sends a payment request for the activity's order code using the password typed in the message
 * dialog, and shows a toast instead when the password is empty.
 */
package com.selranix.tini_live.activity.washcar;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniApi;

import java.util.HashMap;

class PayConfirmListener implements View.OnClickListener {
    final CarWashGenerateOrderActivity activity;

    PayConfirmListener(CarWashGenerateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The password is not trimmed, so a password made only of spaces is sent as it is.
        if(activity.messageDialog.getPassword().equals("")){
            ToastUtil.showToast(activity.context,"请输入支付密码");
        }else{
            HashMap params=new HashMap();
            params.put("intCid",activity.userInfo.getId());
            params.put("strCode",activity.orderCode);
            params.put("strPayPassword",activity.messageDialog.getPassword());
            params.put("intType","1");
            params.put("IfOtherPay","false");
            // The reply reaches the activity with request code 1001. intCid is put as whatever
            // getId returns, and the other values are strings.
            TiniApi.payFor(activity.context,params,activity,1001);
        }
    }
}

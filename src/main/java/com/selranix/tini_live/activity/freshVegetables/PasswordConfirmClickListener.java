/*
 * Sends the payment request for the password option. An empty password gets a toast. Otherwise the
 * user id, order number and DES-encrypted password are posted, and the reply is handled by
 * PaymentCallback.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;

class PasswordConfirmClickListener implements View.OnClickListener {
    final PayMethodClickListener parent;

    PasswordConfirmClickListener(PayMethodClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The activity is reached through the chain parent.callback.parent.activity, which leads
        // back to the order confirmation screen.
        if (parent.callback.parent.activity.messageDialog.getPassword().equals("")) {
            ToastUtil.showToast(parent.callback.parent.activity.context, "请输入支付密码");
        } else {
            HashMap<String, Object> req = new HashMap<>();
            req.put("intCid", parent.callback.parent.activity.userInfo.getId());
            req.put("strPayType", "1006");
            req.put("strOrderNum", parent.orderNum);
            // The password goes into the request only after encryption with DesCipher.KEY.
            req.put("strPwd", DesCipher.encryptDes(parent.callback.parent.activity.messageDialog.getPassword(), DesCipher.KEY));
            req.put("strActionType", "1001");
            LogCabinApi.payForVegtablesOrder(req, new PaymentCallback(this));
        }
    }
}

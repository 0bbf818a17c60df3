/*
 * Submits a password payment for the selected order from the password dialog. The dialog stays
 * open here; PayPasswordCallback closes it after a successful payment, and a failure leaves it
 * open for another try.
 */
package com.selranix.tini_live.activity.order.vegetables;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;

class PayPasswordDialogListener implements View.OnClickListener {
    final PayTypeDialogListener parent;

    PayPasswordDialogListener(PayTypeDialogListener l) {
        parent = l;
    }

    @Override
    public void onClick(View v) {
        // An empty password only triggers a prompt toast and sends nothing.
        if (parent.parent.adapter.activity.messageDialog.getPassword().equals("")) {
            ToastUtil.showToast(parent.parent.adapter.activity, "请输入支付密码");
        } else {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("intCid", parent.parent.adapter.userInfo.getId());
            params.put("strPayType", "1006");
            params.put("strOrderNum", parent.parent.orderCode);
            // The password goes out encrypted with DesCipher.encryptDes and DesCipher.KEY; pay
            // type 1006 and action type 1001 are fixed for this path.
            params.put("strPwd", DesCipher.encryptDes(
                    parent.parent.adapter.activity.messageDialog.getPassword(),
                    DesCipher.KEY));
            params.put("strActionType", "1001");
            LogCabinApi.payForVegtablesOrder(params, new PayPasswordCallback(
                    this));
        }

    }
}

/*
 * Handles the confirm button of NetLaundryOrderPayAct's password dialog. An empty password only
 * shows a prompt. Any other password is DES-encrypted with DesCipher.KEY and passed to pay along
 * with "1006".
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.DesCipher;

class PayPasswordClickListener implements View.OnClickListener {
    final NetLaundryOrderPayAct activity;

    PayPasswordClickListener(NetLaundryOrderPayAct activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.messageDialog.getPassword().equals("")) {
            ToastUtil.showToast(activity.context, "请输入支付密码");
        } else {
            activity.pay(DesCipher.encryptDes(activity.messageDialog.getPassword(), DesCipher.KEY), "1006");
        }
    }
}

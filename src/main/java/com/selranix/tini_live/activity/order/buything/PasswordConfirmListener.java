/*
 * Confirms payment from the password dialog. With an empty password it only shows a prompt.
 * Otherwise it builds a pay request carrying the customer id, order code and DES-encrypted
 * password, and sends it with the owning PayOrderListener as result listener.
 */
package com.selranix.tini_live.activity.order.buything;

import android.view.View;

import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;

class PasswordConfirmListener implements View.OnClickListener {

    final PaymentChoiceListener parent;

    PasswordConfirmListener(PaymentChoiceListener listener) {
        this.parent = listener;
    }

    /**
     * 确认支付
     */
    @Override
    public void onClick(View v) {
        if (parent.owner.activity.messageDialog.getPassword().equals("")) {
            ToastUtil.showToast(parent.owner.activity, "请输入支付密码");
        } else {
            // 设置参数
            HashMap<String, Object> _params = new HashMap<>();
            _params.put("intCid", parent.owner.customerId);
            _params.put("intType", "3");
            _params.put("strCode", parent.orderCode);
            // Only the encrypted form of the password goes into the parameter map.
            _params.put("strPayPassword", DesCipher.encryptDes(parent.owner.activity.messageDialog.getPassword(), DesCipher.KEY));
            _params.put("IfOtherPay", "false");

            // 1005 为支付请求
            SalesApi.payFor(parent.owner.activity, _params, parent.owner, 1005);
        }
    }

}

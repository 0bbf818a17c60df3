/*
 * Handles the confirm button of the payment password dialog. An empty password only shows a
 * prompt; otherwise the password is passed through DesCipher.encryptDes with DesCipher.KEY and
 * sent with pay type 1006 and the order number, and PayPasswordCallback handles the reply.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniOperateApi;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;

class PayPasswordClickListener implements View.OnClickListener {

    final PayClickListener payClick;

    PayPasswordClickListener(PayClickListener clickListener) {
        this.payClick = clickListener;
    }

    @Override
    public void onClick(View arg0) {

        // Only an exactly empty string is refused; a password made of spaces is still sent.
        if (payClick.adapter.activity.messageDialog
                .getPassword().equals("")) {
            ToastUtil.showToast(payClick.adapter.activity, "请输入支付密码");
        } else {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("intCid", payClick.adapter.userInfo.getId());
            params.put("strPayType", "1006");
            params.put("strOrderNum",payClick.orderInfo.getRNum());
            params.put("strPwd",
                    DesCipher.encryptDes(
                            payClick.adapter.activity.messageDialog
                                    .getPassword(),
                            DesCipher.KEY));
            params.put("strActionType", "1001");
            TiniOperateApi.payForAGroupOrder(params,new PayPasswordCallback(this));
        }
    }
}

/*
 * Submits payment for the current order once a pay password is typed into the message dialog
 * opened by PayChoiceClickListener, reaching the activity and the order number through that
 * listener.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;

class PayPasswordClickListener implements View.OnClickListener {
    final PayChoiceClickListener payChoiceListener;

    PayPasswordClickListener(PayChoiceClickListener payChoiceListener) {
        this.payChoiceListener = payChoiceListener;
    }

    @Override
    public void onClick(View v) {
        // An empty password only shows a toast and leaves the dialog open, so the user can try
        // again.
        if (payChoiceListener.orderCallback.itemClickListener.activity.messageDialog.getPassword().equals("")) {
            ToastUtil.showToast(payChoiceListener.orderCallback.itemClickListener.activity.context, "请输入支付密码");
        } else {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("intCid", "" + payChoiceListener.orderCallback.itemClickListener.activity.userInfo.getId());
            paramMap.put("strPayType", "1006");
            paramMap.put("strOrderNum", payChoiceListener.payOrderNum);
            // The password is DES-encrypted with DesCipher.KEY before it goes into the request;
            // PayResultCallback handles the reply.
            paramMap.put("strPwd",
                    DesCipher.encryptDes(payChoiceListener.orderCallback.itemClickListener.activity.messageDialog.getPassword(), DesCipher.KEY));
            paramMap.put("strActionType", "1001");
            LogCabinApi.payForSmsOrder(paramMap, new PayResultCallback(PayPasswordClickListener.this));
        }
    }
}

package com.selranix.tini_live.activity.breakfast;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.DesCipher;

class PayPasswordClickListener implements View.OnClickListener {
    final BreakfastOrderConfirmActivity activity;

    PayPasswordClickListener(BreakfastOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.messageDialog.getPassword().equals("")) {
            ToastUtil.showToast(activity.context, "请输入支付密码");
        } else {
            activity.pay(DesCipher.encryptDes(activity.messageDialog.getPassword(), "YOUR_DES_KEY"), "1006");
        }
    }
}

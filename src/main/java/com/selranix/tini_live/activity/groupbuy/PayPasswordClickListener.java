package com.selranix.tini_live.activity.groupbuy;

import android.view.View;

import com.selranix.tini_live.api.TiniOperateApi;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.DesCipher;

class PayPasswordClickListener implements View.OnClickListener {
    final PayClickListener outer;

    PayPasswordClickListener(PayClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (outer.activity.messageDialog.getPassword().equals("")) {
            ToastUtil.showToast(outer.activity.context, "请输入支付密码");
        } else {
            String pwd = DesCipher.encryptDes(outer.activity.messageDialog.getPassword(), "YOUR_KEY");
            TiniOperateApi.insertCustomerActivitiesGroup(outer.activity.orderParams("1006", pwd),
                    new OrderSubmitCallback(this));
        }
    }
}

/*
 * Handles the traffic recharge request with a progress dialog while it runs. Success or failure is
 * written as a tip line in the activity's rechargeTipView rather than a toast, so the message
 * stays on screen.
 */
package com.selranix.tini_live.activity.internet_traffic;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;

/**
 * 流量充值请求回调
 *
 */
class RechargeCallback extends EntityCallback<String> {

    final RechargeClickListener owner;

    RechargeCallback(RechargeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        owner.activity.rechargeTipView.setText("提示：流量充值成功！");
    }

    @Override
    public void onFailure(String msg) {
        owner.activity.rechargeTipView.setText("提示：" + msg);
    }

    @Override
    public void onFinish() {
        owner.activity.dismissProgressDialog();
    }
}

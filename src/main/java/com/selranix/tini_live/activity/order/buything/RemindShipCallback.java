/*
 * Reports the remind-to-ship request. Unlike the cancel and delay callbacks, its parent is the
 * click listener itself, so the activity is one step away. A progress dialog covers the span from
 * onStart to onFinish, and only a result of exactly "true" counts as success.
 */
package com.selranix.tini_live.activity.order.buything;

import com.selranix.tini_live.api.ResultCallback;
import com.selranix.tini_live.net.ToastUtil;

 class RemindShipCallback extends ResultCallback<String> {
    final RemindShipClickListener parent;

    RemindShipCallback(RemindShipClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        parent.adapter.activity.showProgressDialog("提交申请中...");
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtil.showToast(parent.adapter.activity, errorMsg);
    }

    @Override
    public void onSuccess(String errorCode, String errorMsg, String result) {
        if (result.equals("true")) {
            ToastUtil.showToast(parent.adapter.activity, "发货提醒成功");
        } else {
            ToastUtil.showToast(parent.adapter.activity, "发货提醒失败");
        }
    }

    @Override
    public void onFinish() {
        parent.adapter.activity.dismissProgressDialog();
    }
}

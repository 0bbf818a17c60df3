/*
 * Shows the outcome of a ship-reminder request as a toast, and keeps the activity's progress
 * dialog open between onStart and onFinish.
 */
package com.selranix.tini_live.activity.order.buything;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultCallback;

class DeliverReminderCallback extends ResultCallback<String> {

    final BuyThingsOrderInfoActivity activity;

    DeliverReminderCallback(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

        activity.showProgressDialog("");
    }

    @Override
    public void onFailure(String el) {

        ToastUtil.showToast(activity.context, el);
    }

    @Override
    public void onSuccess(String code, String msg, String result) {

        // Only the exact string "true" counts as success; any other result toasts the failure
        // text, and orderInfo is never changed either way.
        if (result.equals("true")) {
            ToastUtil.showToast(activity.context, "发货提醒成功");
        } else {
            ToastUtil.showToast(activity.context, "发货提醒失败");
        }
    }

    @Override
    public void onFinish() {

        activity.dismissProgressDialog();
    }
}

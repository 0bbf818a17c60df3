/*
 * Reports the outcome of the delay-receipt request from DelayReceiveClickListener as a toast, with
 * the call wrapped in the activity's progress dialog and each failure logged under
 * "addLongTimeserr".
 */
package com.selranix.tini_live.activity.order.buything;

import android.util.Log;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultCallback;

class DelayReceiveCallback extends ResultCallback<String> {

    final DelayReceiveClickListener parent;

    DelayReceiveCallback(DelayReceiveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {

        parent.activity.showProgressDialog("");
    }

    @Override
    public void onFailure(String el) {

        ToastUtil.showToast(parent.activity.context, el);
        Log.i("addLongTimeserr", el);
    }

    @Override
    public void onSuccess(String code, String msg, String result) {

        // Unlike confirm receipt, success here only shows a toast; orderInfo and the view are left
        // as they were.
        if (result.equals("true")) {
            ToastUtil.showToast(parent.activity.context, "延迟收货时间成功");
        } else {
            ToastUtil.showToast(parent.activity.context, "延迟收货时间失败");
        }
    }

    @Override
    public void onFinish() {

        parent.activity.dismissProgressDialog();
    }
}

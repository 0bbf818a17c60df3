/*
 * Reports the request that extends an order's receipt time. The adapter's activity is reached
 * through the dialog listener and then the click listener, and a progress dialog covers the span
 * from onStart to onFinish. Success or failure is only toasted, and the list is left untouched.
 */
package com.selranix.tini_live.activity.order.buything;

import android.util.Log;

import com.selranix.tini_live.api.ResultCallback;
import com.selranix.tini_live.net.ToastUtil;

 class DelayReceiptCallback extends ResultCallback<String> {
    final DelayReceiptDialogListener parent;

    DelayReceiptCallback(DelayReceiptDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        parent.parent.adapter.activity.showProgressDialog("提交申请中...");
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtil.showToast(parent.parent.adapter.activity, errorMsg);
        // The failure message is also logged under the addLongTimeserr tag, besides being toasted.
        Log.i("addLongTimeserr", errorMsg);
    }

    @Override
    public void onSuccess(String errorCode, String errorMsg, String result) {
        // Only the exact string "true" counts as success; any other result shows the failure
        // toast.
        if (result.equals("true")) {
            ToastUtil.showToast(parent.parent.adapter.activity, "延迟收货时间成功");
        } else {
            ToastUtil.showToast(parent.parent.adapter.activity, "延迟收货时间失败");
        }
    }

    @Override
    public void onFinish() {
        parent.parent.adapter.activity.dismissProgressDialog();
    }
}

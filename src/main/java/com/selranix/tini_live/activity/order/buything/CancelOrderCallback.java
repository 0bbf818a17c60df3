/*
 * Reports the cancel-order request. It reaches the adapter, its activity and the row position
 * through parent.parent, which is the dialog listener and then the click listener. A progress
 * dialog covers the span from onStart to onFinish, and the outcome is shown as a toast.
 */
package com.selranix.tini_live.activity.order.buything;

import com.selranix.tini_live.api.ResultCallback;
import com.selranix.tini_live.net.ToastUtil;

 class CancelOrderCallback extends ResultCallback<String> {
    final CancelOrderDialogListener parent;

    CancelOrderCallback(CancelOrderDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        parent.parent.adapter.activity.showProgressDialog("提交申请中...");
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtil.showToast(parent.parent.adapter.activity, errorMsg);
    }

    @Override
    public void onSuccess(String errorCode, String errorMsg, String result) {
        if (result.equals("true")) {
            // Only a result of exactly "true" removes a row: the one at the position captured when
            // the click listener was built. The whole list is then refreshed.
            parent.parent.adapter.orders.remove(parent.parent.position);
            parent.parent.adapter.notifyDataSetChanged();
            ToastUtil.showToast(parent.parent.adapter.activity, "取消订单成功");
        } else {
            ToastUtil.showToast(parent.parent.adapter.activity, "取消订单失败");
        }
    }

    @Override
    public void onFinish() {
        parent.parent.adapter.activity.dismissProgressDialog();
    }
}

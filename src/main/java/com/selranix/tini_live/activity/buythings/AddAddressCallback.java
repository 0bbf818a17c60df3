/*
 * Handles the server reply for creating a delivery address. It shows a progress dialog while
 * submitting and toasts the error on failure. On success it toasts a confirmation and finishes the
 * owning ModifyAddressAct, and onFinish dismisses the dialog.
 */
package com.selranix.tini_live.activity.buythings;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultCallback;

class AddAddressCallback extends ResultCallback<String> {
    final AddressSaveClickListener listener;

    AddAddressCallback(AddressSaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        listener.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.showToast(listener.activity.context, error);
    }

    @Override
    public void onSuccess(String strJson, String userJson,
                          String responseString) {
        ToastUtil.showToast(listener.activity.context, "新增收货地址成功");
        listener.activity.finish();
    }

    @Override
    public void onFinish() {
        listener.activity.dismissProgressDialog();
    }
}

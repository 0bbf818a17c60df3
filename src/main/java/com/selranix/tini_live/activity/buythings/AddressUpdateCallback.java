/*
 * Reports the result of the address update request started by the save listener. A progress dialog
 * covers the request, errors are toasted, and success closes the edit screen.
 */
package com.selranix.tini_live.activity.buythings;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultCallback;

class AddressUpdateCallback extends ResultCallback<String> {
    final AddressSaveClickListener host;

    AddressUpdateCallback(AddressSaveClickListener addressedit1SaveClickListener) {
        host = addressedit1SaveClickListener;
    }

    @Override
    public void onStart() {
        host.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onFailure(String error_msg) {
        ToastUtil.showToast(host.activity.context, error_msg);
    }

    @Override
    public void onSuccess(String code, String message, String detail) {
        ToastUtil.showToast(host.activity.context, "修改收货地址成功");
        // Finishing the screen returns the user to the previous one once the change is saved.
        host.activity.finish();
    }

    @Override
    public void onFinish() {
        // Closes the dialog opened in onStart.
        host.activity.dismissProgressDialog();
    }
}

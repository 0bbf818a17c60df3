/*
 * Handles the delete-address request fired by the delete listener and reaches the address edit
 * screen through that listener's host field. It shows a progress dialog while the request runs and
 * toasts any error; on success it toasts a confirmation and closes the screen.
 */
package com.selranix.tini_live.activity.buythings;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultCallback;

class DeleteAddressCallback extends ResultCallback<String> {
    final DeleteAddressClickListener host;

    DeleteAddressCallback(DeleteAddressClickListener deleteAddressClickListener) {
        host = deleteAddressClickListener;
    }

    @Override
    public void onStart() {
        host.host.showProgressDialog("提交中...");
    }

    @Override
    public void onFailure(String error_msg) {
        ToastUtil.showToast(host.host.context, error_msg);
    }

    @Override
    public void onSuccess(String code, String message, String detail) {
        ToastUtil.showToast(host.host.context, "收货地址删除成功");
        host.host.finish();
    }

    @Override
    public void onFinish() {
        host.host.dismissProgressDialog();
    }
}

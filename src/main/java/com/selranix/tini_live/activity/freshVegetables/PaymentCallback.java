/*
 * Completes the password payment. On success it toasts, calls requestPay on the password dialog
 * with the user id, closes both dialogs and returns to VegetablesProtocolActivity. On failure it
 * only shows the server text.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.content.Intent;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class PaymentCallback extends EntityCallback<String> {
    final PasswordConfirmClickListener parent;

    PaymentCallback(PasswordConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        parent.parent.callback.parent.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        ToastUtil.showToast(parent.parent.callback.parent.activity.context, "付款成功");
        // requestPay is called while the password dialog is still open; the dialog is cancelled
        // only afterwards.
        parent.parent.callback.parent.activity.messageDialog.requestPay(parent.parent.callback.parent.activity.userInfo.getId());
        parent.parent.callback.parent.activity.messageDialog.cancel();
        parent.parent.callback.parent.activity.buttonDialog.cancel();
        Intent intent = new Intent(parent.parent.callback.parent.activity.context, VegetablesProtocolActivity.class);
        // CLEAR_TOP removes the order screens above an existing protocol activity rather than
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parent.parent.callback.parent.activity.startActivity(intent);
        parent.parent.callback.parent.activity.finish();
    }

    @Override
    public void onFailure(String failureMsg) {
        // Both dialogs stay open after a failure, so the password can be entered again.
        ToastUtil.showToast(parent.parent.callback.parent.activity.context, failureMsg);
    }

    @Override
    public void onFinish() {
        parent.parent.callback.parent.activity.dismissProgressDialog();
    }
}

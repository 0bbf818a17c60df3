/*
 * Handles the reply to a password-confirmed payment, showing a progress dialog from start to
 * finish around either outcome.
 */
package com.selranix.tini_live.activity.internet_traffic;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class PayResultCallback extends EntityCallback<String> {
    final PayPasswordClickListener payPasswordListener;

    PayResultCallback(PayPasswordClickListener payPasswordListener) {
        this.payPasswordListener = payPasswordListener;
    }

    @Override
    public void onStart() {
        payPasswordListener.payChoiceListener.orderCallback.itemClickListener.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        // On success both the password dialog and the payment-choice dialog are closed, leaving
        // the user on the purchase screen.
        ToastUtil.showToast(payPasswordListener.payChoiceListener.orderCallback.itemClickListener.activity.context, "付款成功");
        payPasswordListener.payChoiceListener.orderCallback.itemClickListener.activity.messageDialog.cancel();
        payPasswordListener.payChoiceListener.orderCallback.itemClickListener.activity.buttonDialog.cancel();
    }

    @Override
    public void onFailure(String message) {
        // On failure the server message is toasted and both dialogs stay open, so the password can
        // be entered again.
        ToastUtil.showToast(payPasswordListener.payChoiceListener.orderCallback.itemClickListener.activity.context, message);
    }

    @Override
    public void onFinish() {
        payPasswordListener.payChoiceListener.orderCallback.itemClickListener.activity.dismissProgressDialog();
    }
}

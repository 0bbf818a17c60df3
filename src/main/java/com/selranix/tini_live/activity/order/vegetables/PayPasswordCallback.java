/*
 * Handles the reply to a password payment, showing a progress dialog from onStart until onFinish
 * and toasting the error text on failure. On success it toasts, calls requestPay on the message
 * dialog with the user's id, and closes both the password and payment-type dialogs. It then
 * relabels the paid order with state 1002 and "已付款" (paid).
 */
package com.selranix.tini_live.activity.order.vegetables;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class PayPasswordCallback extends EntityCallback<String> {
    final PayPasswordDialogListener parent;

    PayPasswordCallback(PayPasswordDialogListener l) {
        parent = l;
    }

    @Override
    public void onStart() {
        parent.parent.parent.adapter.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity wrs) {
        ToastUtil.showToast(parent.parent.parent.adapter.activity, "付款成功");
        parent.parent.parent.adapter.activity.messageDialog.requestPay(parent.parent.parent.adapter.userInfo
                .getId());
        parent.parent.parent.adapter.activity.messageDialog.cancel();
        parent.parent.parent.adapter.activity.buttonDialog.cancel();
        // The order is found by the code captured in PayClickListener three parents up; a code no
        // longer in the list leaves the list unchanged.
        for (int i = 0; i < parent.parent.parent.adapter.orders.size(); i++) {
            if (parent.parent.parent.adapter.orders.get(i).getCode()
                          .equals(parent.parent.parent.orderCode)) {
                parent.parent.parent.adapter.orders.get(i).setIsStateType(
                        "1002");
                parent.parent.parent.adapter.orders.get(i).setIsStateValue(
                        "已付款");
                parent.parent.parent.adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.showToast(parent.parent.parent.adapter.activity, error);
    }

    @Override
    public void onFinish() {
        parent.parent.parent.adapter.activity.dismissProgressDialog();
    }
}

/*
 * Handles the refund request sent by RefundConfirmListener, reaching the adapter through
 * parent.parent. It shows a progress dialog while the request runs and toasts a message when the
 * request ends. On success it marks the refunded order with state type "1004" and refreshes the
 * list.
 */
package com.selranix.tini_live.activity.order.washclothes;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.order.MyOrder;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class RefundCallback extends EntityCallback<String> {
    final RefundConfirmListener parent;

    RefundCallback(RefundConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        parent.parent.adapter.activity.showProgressDialog("提交申请中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        String msgInfo = entity.getMsgInfo();
        // When the server message contains this fixed keyword, a fixed text is shown instead,
        // saying the refund arrives in 3-5 working days. Otherwise the server's own message is
        // shown.
        if (msgInfo.contains("易宝")) {
            ToastUtil.showToast(parent.parent.adapter.activity, "退款成功，退款金额将于3-5个工作日到账");
        } else {
            ToastUtil.showToast(parent.parent.adapter.activity, msgInfo);
        }
        // The loop does not stop at the first match, so every order whose code equals the refunded
        // number is changed, and each match triggers a refresh.
        for (int i = 0; i < parent.parent.adapter.orders.size(); i++) {
            if (((MyOrder) parent.parent.adapter.orders.get(i)).getCode().equals(parent.tag)) {
                ((MyOrder) parent.parent.adapter.orders.get(i)).setIsStateType("1004");
                parent.parent.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(String strMsg) {
        ToastUtil.showToast(parent.parent.adapter.activity, strMsg);
    }

    @Override
    public void onFinish() {
        // Closes the progress dialog opened in onStart, on both success and failure.
        parent.parent.adapter.activity.dismissProgressDialog();
    }
}

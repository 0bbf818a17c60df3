/*
 * Handles the cancel-order request for one breakfast order. It shows a progress dialog while the
 * request runs, updates the adapter's order list in place on success, and reports the outcome with
 * a toast. It reaches the adapter, its activity and the order code through owner.listener, so
 * these must be in place before the request starts.
 */
package com.selranix.tini_live.activity.order.breakfast;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.site.BreakfastOrder;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

/**
 * 撤单请求的回调
 */
class CancelOrderCallback extends EntityCallback<String> {
    final CancelOrderConfirmListener owner;

    CancelOrderCallback(final CancelOrderConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.listener.adapter.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        // Only the first order whose code matches is changed. With state 1001 the row is removed.
        // Otherwise the row stays, with state 1004 and the cancelled text. The loop then stops. If
        // nothing matches, the list is unchanged but the success toast still shows.
        for (int i = 0; i < owner.listener.adapter.orders.size(); i++) {
            if (!((BreakfastOrder) owner.listener.adapter.orders.get(i)).getCode().equals(owner.listener.orderCode)) continue;
            if (((BreakfastOrder) owner.listener.adapter.orders.get(i)).getIsStateType().equals("1001")) {
                owner.listener.adapter.orders.remove(i);
                owner.listener.adapter.notifyDataSetChanged();
            } else {
                ((BreakfastOrder) owner.listener.adapter.orders.get(i)).setIsStateType("1004");
                ((BreakfastOrder) owner.listener.adapter.orders.get(i)).setIsStateValue("已撤单");
                owner.listener.adapter.notifyDataSetChanged();
            }
            break;
        }
        ToastUtil.showToast(owner.listener.adapter.activity, "撤单成功");
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.showToast(owner.listener.adapter.activity, error);
    }

    @Override
    public void onFinish() {
        // Closes the dialog that onStart opened.
        owner.listener.adapter.activity.dismissProgressDialog();
    }
}

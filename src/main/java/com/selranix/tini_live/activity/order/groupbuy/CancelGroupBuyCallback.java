/*
 * Handles the server reply to a group-buy order cancellation, reaching the adapter, its activity
 * and the order number through the listener chain held in outer. onStart shows a "提交中..." progress
 * dialog and onFinish dismisses it. On success, the order whose RNum equals the requested number
 * gets state code 1004 and the text "已撤单" (cancelled). On failure, the server's message is
 * toasted.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class CancelGroupBuyCallback extends EntityCallback<String> {
    final CancelDialogPositiveListener outer;

    CancelGroupBuyCallback(CancelDialogPositiveListener l) {
        outer = l;
    }

    @Override
    public void onStart() {
        outer.cancelListener.adapter.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity wrs) {
        // Stops at the first match; the success toast still appears when no loaded order matches.
        for (int i = 0; i < outer.cancelListener.adapter.orders.size(); i++) {
            if (outer.cancelListener.adapter.orders.get(i).getRNum().equals(
                    outer.cancelListener.orderNum)) {
                outer.cancelListener.adapter.orders.get(i).setIsStateType("1004");
                outer.cancelListener.adapter.orders.get(i)
                                                  .setIsStateValue("已撤单");
                outer.cancelListener.adapter.notifyDataSetChanged();
                break;
            }
        }
        ToastUtil.showToast(outer.cancelListener.adapter.activity, "撤单成功");
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.showToast(outer.cancelListener.adapter.activity, error);
    }

    @Override
    public void onFinish() {
        outer.cancelListener.adapter.activity.dismissProgressDialog();
    }

}

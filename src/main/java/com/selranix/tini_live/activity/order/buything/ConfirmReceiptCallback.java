/*
 * Handles the server reply to confirming receipt of one listed order, reaching the adapter, its
 * activity and the row position through the dialog listener that created it. A progress dialog
 * shows from start to finish. When the content is exactly "true", the order at that position gets
 * state "1010" and only that row is redrawn; any other content shows a failure toast.
 */
package com.selranix.tini_live.activity.order.buything;

import android.util.Log;

import com.selranix.tini_live.api.ResultCallback;
import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;
import com.selranix.tini_live.net.ToastUtil;

class ConfirmReceiptCallback extends ResultCallback<String> {

    final ConfirmReceiptDialogListener parent;

    ConfirmReceiptCallback(ConfirmReceiptDialogListener listener) {
        this.parent = listener;
    }

    @Override
    public void onStart() {
        parent.parent.adapter.activity.showProgressDialog("提交申请中...");
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(parent.parent.adapter.activity, message);
        Log.i("confirmOrders", message);
    }

    @Override
    public void onSuccess(String msg, String s_type, String content) {
        if (content.equals("true")) {
            BuyThingOrderInfo info = parent.parent.adapter.orders.get(parent.parent.position);
            info.setIsStateType("1010");
            // The position is the one captured when the dialog listener was built, so the
            // adapter's list must not have shifted since then.
            parent.parent.adapter.notifyItemChanged(parent.parent.position);
            ToastUtil.showToast(parent.parent.adapter.activity, "确认收货成功");
        }else{
            ToastUtil.showToast(parent.parent.adapter.activity, "确认收货失败");
        }
    }

    @Override
    public void onFinish() {
        parent.parent.adapter.activity.dismissProgressDialog();
    }

}

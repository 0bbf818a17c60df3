/*
 * Handles the reply to the order-placing request of BreakfastOrderConfirmActivity. A progress
 * dialog covers the request. On success the order number and the amount to pay are written onto
 * the activity before the pay-now or pay-later dialog opens. A reply that is not the expected JSON
 * shows an error toast instead, and no dialog opens.
 */
package com.selranix.tini_live.activity.breakfast;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import org.json.JSONObject;

/**
 * The order is placed ({OrderNum, MoneySF}): offers to pay it now or later.
 */
class OrderSubmitCallback extends EntityCallback<String> {
    final BreakfastOrderConfirmActivity activity;

    OrderSubmitCallback(BreakfastOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        try {
            // A result that is not a String, or a missing key, ends in the catch.
            JSONObject obj = new JSONObject((String) result.getResult());
            activity.orderNum = obj.getString("OrderNum");
            activity.orderAmount = obj.getString("MoneySF");
            activity.showButtonDialog(new PayLaterClickListener(activity), new PayWayClickListener(activity));
        } catch (Exception e) {
            ToastUtil.showToast(activity.context, "服务器返回数据出错！");
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(activity.context, message);
    }

    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }
}

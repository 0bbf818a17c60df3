/*
 * Handles the order-payment request for LaundryOrderPayActivity. A progress dialog is shown from
 * start to finish. On success the returned order code and amount go to the activity's payment
 * controller. On failure the server message is shown as a toast.
 */
package com.selranix.tini_live.activity.order.washclothes;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.buyThings.PayForOrderOutputVo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

/**
 * Pay callback
 */
class LaundryPayCallback extends EntityCallback<PayForOrderOutputVo>{
    final LaundryOrderPayActivity activity;

    LaundryPayCallback(LaundryOrderPayActivity act){
        activity = act;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("提交中...");
    }
    @Override
    public void onSuccess(WebServiceResultEntity result) {
        PayForOrderOutputVo ret = (PayForOrderOutputVo)result.getResult();
        // The amount passed on is the one in the server response, not one read from the activity's
        // order.
        activity.payController.pay(ret.getOrderCode(), ret.getMoneySF(), "安居帮洗衣服务业务", "");
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(activity.context,message);
    }

    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }
}

/*
 * Handles the order-submit request. A progress dialog shows while it runs. The JSON result
 * supplies the order code and amount, which go to the activity's payment controller. A bad result
 * or a request failure ends in a toast instead.
 */
package com.selranix.tini_live.activity.internet_traffic;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import org.json.JSONObject;

/**
 * 提交订单请求回调
 *
 */
class OrderSubmitCallback extends EntityCallback<String> {

    final PayChoiceClickListener owner;

    OrderSubmitCallback(PayChoiceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.orderCallback.itemClickListener.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        try {
            // The result must be a JSON object string holding OrderCode and MoneySF. Bad JSON or a
            // missing key throws into the catch below, so no payment starts.
            JSONObject jsonObject = new JSONObject((String) result.getResult());
            String orderId = jsonObject.getString("OrderCode");
            String moneySF = jsonObject.getString("MoneySF");
            owner.orderCallback.itemClickListener.activity.paymentController.pay(orderId, moneySF, "网上流量充值", "流量充值消费");
        } catch (Exception e) {
            ToastUtil.showToast(owner.orderCallback.itemClickListener.activity.context, "服务器返回数据出错！");
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showToast(owner.orderCallback.itemClickListener.activity.context, msg);
    }

    @Override
    public void onFinish() {
        owner.orderCallback.itemClickListener.activity.dismissProgressDialog();
    }
}

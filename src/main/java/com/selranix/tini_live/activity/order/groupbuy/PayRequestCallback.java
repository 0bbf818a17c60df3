/*
 * Carries on a payment made without a password: the server's reply is a JSON string whose
 * OrderCode and MoneySF fields go to the adapter's payment controller, and a progress dialog is
 * shown while the request runs.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import org.json.JSONObject;

class PayRequestCallback extends EntityCallback<String> {
    final PayClickListener payClick;

    PayRequestCallback(PayClickListener payClickListener) {
        payClick = payClickListener;
    }

    @Override
    public void onStart() {
        payClick.adapter.activity.showProgressDialog("支付中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity resultEntity) {
        // Any failure here, such as a result that is not a string, invalid JSON or a missing
        // field, ends in a single data-error toast, and no payment starts.
        try {
            JSONObject jsonObject = new JSONObject((String) resultEntity.getResult());
            String orderNo = jsonObject.getString("OrderCode");
            String money = jsonObject.getString("MoneySF");
            payClick.adapter.payController.pay(orderNo, money, "网上团购消费", "网上团购消费");
        } catch (Exception e) {
            ToastUtil.showToast(payClick.adapter.activity, "服务器返回数据出错！");
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(payClick.adapter.activity, message);
    }

    @Override
    public void onFinish() {
        payClick.adapter.activity.dismissProgressDialog();
    }
}

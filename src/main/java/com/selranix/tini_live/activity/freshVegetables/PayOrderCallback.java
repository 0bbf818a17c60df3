/*
 * Handles the reply to the payment request sent without a password. It parses the order code and
 * amount from the JSON result and hands them to the bank card controller to start the card
 * payment. A progress dialog spans the request.
 */
package com.selranix.tini_live.activity.freshVegetables;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import org.json.JSONObject;

class PayOrderCallback extends EntityCallback<String> {
    final PayMethodClickListener parent;

    PayOrderCallback(PayMethodClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        parent.callback.parent.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        // A result that is not JSON, or one missing OrderCode or MoneySF, throws here; the
        // exception is caught and only a generic error toast is shown.
        try {
            JSONObject obj = new JSONObject((String) result.getResult());
            String orderCode = obj.getString("OrderCode");
            String amount = obj.getString("MoneySF");
            parent.callback.parent.activity.bankCardController.pay(orderCode, amount, "网上预约早餐", "预约早餐消费");
        } catch (Exception e) {
            ToastUtil.showToast(parent.callback.parent.activity.context, "服务器返回数据出错！");
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        // The server's failure text is shown as it arrives.
        ToastUtil.showToast(parent.callback.parent.activity.context, failureMsg);
    }

    @Override
    public void onFinish() {
        parent.callback.parent.activity.dismissProgressDialog();
    }
}

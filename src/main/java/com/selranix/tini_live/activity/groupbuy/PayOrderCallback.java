/*
 * Handles the reply to a pay-order request. The result is read as a JSON string, and its order
 * code and amount are passed to the activity's bank card controller together with the fixed
 * description "网上团购消费". A progress dialog covers the request from start to finish.
 */
package com.selranix.tini_live.activity.groupbuy;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import org.json.JSONObject;

class PayOrderCallback extends EntityCallback<String> {
    final PayClickListener outer;

    PayOrderCallback(PayClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onStart() {
        outer.activity.showProgressDialog("");
    }

    @Override
    public void onSuccess(WebServiceResultEntity payResultEntity) {
        try {
            // The result must be a JSON string. A missing "OrderCode" or "MoneySF" key throws
            // JSONException.
            JSONObject json = new JSONObject((String) payResultEntity.getResult());
            String orderCode = json.getString("OrderCode");
            String moneySf = json.getString("MoneySF");

            outer.activity.bankCardController.pay(orderCode, moneySf, "网上团购消费", "网上团购消费");
        } catch (Exception ex) {
            // Every exception in the try block ends here, including one thrown by pay, and shows
            // an empty toast.
            ToastUtil.showToast(outer.activity.context, "");
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(outer.activity.context, message);
    }

    @Override
    public void onFinish() {

        outer.activity.dismissProgressDialog();
    }

}

/*
 * Handles the reply to a refund request. The progress dialog is dismissed in both outcomes, and
 * the JSON response's Msg is shown as a toast. When SuccessType is the string "true", the screen
 * returns RESULT_OK with the product code and type "1011" in its result intent and finishes;
 * otherwise it stays open.
 */
package com.selranix.tini_live.activity.order.buything;

import android.app.Activity;
import android.content.Intent;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RefundRequestCallback extends HttpCallback<String> {

    final RequestRefundActivity activity;

    RefundRequestCallback(RequestRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception exception) {
        ToastUtil.showToast(activity.context, "提交退款申请失败");
        activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess(String response) {
        activity.dismissProgressDialog();
        try {
            JSONObject orderInfo = new JSONObject(response);

            if (orderInfo.getString("SuccessType").equals("true")) {
                ToastUtil.showToast(activity.context, orderInfo.getString("Msg"));
                Intent data = new Intent();
                data.putExtra("ProductCode", activity.productInfo.getProductId());
                data.putExtra("Type", "1011");
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else {
                ToastUtil.showToast(activity.context, orderInfo.getString("Msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Receives the order-creation reply for a tapped package and, on success, opens the payment-choice
 * dialog with cancel and confirm listeners bound to this callback, through which both later reach
 * the purchase screen.
 */
package com.selranix.tini_live.activity.internet_traffic;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import org.json.JSONObject;

class PurchaseOrderCallback extends EntityCallback<String> {
    final PurchaseMobileItemClickListener itemClickListener;

    PurchaseOrderCallback(PurchaseMobileItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onStart() {
        itemClickListener.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        try {
            // The result must be a JSON string holding OrderNum and MoneySF; a missing key or
            // malformed text lands in the catch block, which shows an error toast instead of the
            // dialog.
            JSONObject resultObject = new JSONObject((String)entity.getResult());
            final String payOrderNum = resultObject.getString("OrderNum");
            final String paymentAmount = resultObject.getString("MoneySF");
            itemClickListener.activity.showButtonDialog(new CancelOrderClickListener(PurchaseOrderCallback.this), new PayChoiceClickListener(
                    PurchaseOrderCallback.this, paymentAmount, payOrderNum));
        } catch (Exception e) {
            ToastUtil.showToast(itemClickListener.activity.context, "服务器返回数据出错！");
        }

    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(itemClickListener.activity.context, message);
    }

    @Override
    public void onFinish() {
        itemClickListener.activity.dismissProgressDialog();
    }
}

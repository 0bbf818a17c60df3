/*
 * Handles the reply to an order submission. It marks the screen to return to the protocol page,
 * then reads the order number and amount from the JSON result. It then opens the button dialog,
 * which offers to finish or to choose a pay method.
 */
package com.selranix.tini_live.activity.freshVegetables;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import org.json.JSONObject;

class SubmitOrderCallback extends EntityCallback<String> {
    final SubmitOrderClickListener parent;

    SubmitOrderCallback(SubmitOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        parent.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        // Set before parsing, so the flag holds even when the result cannot be read.
        parent.activity.returnToProtocol = true;
        JSONObject obj;
        // Malformed JSON, or a result missing OrderNum or MoneySF, throws; the exception is caught
        // and reported with a generic error toast.
        try {
            obj = new JSONObject((String) result.getResult());
            String orderCode = obj.getString("OrderNum");
            String amount = obj.getString("MoneySF");
            // OrderNum from the reply becomes PayMethodClickListener's orderNum, and MoneySF
            // becomes the amount shown in the password dialog.
            parent.activity.showButtonDialog(new OrderDoneClickListener(this), new PayMethodClickListener(this, amount, orderCode));
        } catch (Exception e) {
            ToastUtil.showToast(parent.activity.context, "服务器返回数据出错！");
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        ToastUtil.showToast(parent.activity.context, failureMsg);
    }

    @Override
    public void onFinish() {
        parent.activity.dismissProgressDialog();
    }
}

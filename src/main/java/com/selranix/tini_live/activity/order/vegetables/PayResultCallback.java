/*
 * Handles the reply to the non-password payment request by reading an order code and an amount
 * from it and handing them to the adapter's BankCardController to start payment.
 */
package com.selranix.tini_live.activity.order.vegetables;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import org.json.JSONObject;

class PayResultCallback extends EntityCallback<String> {
    final PayTypeDialogListener parent;

    PayResultCallback(PayTypeDialogListener l) {
        parent = l;
    }

    @Override
    public void onStart() {
        parent.parent.adapter.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity wrs) {
        // The result must be a JSON string holding OrderCode and MoneySF; a missing key, bad JSON
        // or a non-string result all end in the catch and a "服务器返回数据出错！" toast.
        try {
            JSONObject jb = new JSONObject((String) wrs.getResult());
            String code = jb.getString("OrderCode");
            String money = jb.getString("MoneySF");
            parent.parent.adapter.payController.pay(code, money, "网上预约蔬果", "预约蔬果消费");
        } catch (Exception e) {
            ToastUtil.showToast(parent.parent.adapter.activity, "服务器返回数据出错！");
        }
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.showToast(parent.parent.adapter.activity, error);
    }

    @Override
    public void onFinish() {
        parent.parent.adapter.activity.dismissProgressDialog();
    }
}

/*
 * Finishes the pay request according to the pay type it was built with. For 1006 the reply data is
 * not read: the password dialog is closed and the screen goes back to the breakfast list. For any
 * other type, the reply's OrderCode and MoneySF start the bank card payment through the activity's
 * BankCardController. A malformed reply only shows an error toast.
 */
package com.selranix.tini_live.activity.breakfast;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import org.json.JSONObject;

/**
 * 1006: paid from T宝; 1009: the answer {OrderCode, MoneySF} goes on to the bank card payment.
 */
class PayCallback extends EntityCallback<String> {
    final BreakfastOrderConfirmActivity activity;
    final String payType;

    PayCallback(BreakfastOrderConfirmActivity activity, String payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("支付中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        // Any type other than 1006 takes the card path.
        if (payType.equals("1006")) {
            ToastUtil.showToast(activity.context, "付款成功");
            activity.messageDialog.requestPay(activity.userInfo.getId());
            activity.messageDialog.cancel();
            activity.backToProtocol();
        } else {
            try {
                JSONObject obj = new JSONObject((String) result.getResult());
                activity.bankCardController.pay(obj.getString("OrderCode"), obj.getString("MoneySF"),
                        "网上预约早餐", "预约早餐消费");
            } catch (Exception e) {
                ToastUtil.showToast(activity.context, "服务器返回数据出错！");
            }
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

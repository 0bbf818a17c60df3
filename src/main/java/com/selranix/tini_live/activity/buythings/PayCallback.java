/*
 * Handles the payment reply for both types the confirm screen sends. For "1006", the password
 * path, it calls requestPay on the password dialog, then either opens the red luck bag when
 * redLuckBagId is set or goes to the order list. For "1009", it hands the returned order code and
 * amount to the activity's paymentManager. A progress dialog covers the call, and the dialogs are
 * closed when it ends.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;

import com.selranix.tini_live.activity.order.buything.BuyThingsOrderActivity;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.buyThings.PayForOrderOutputVo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class PayCallback extends EntityCallback<PayForOrderOutputVo> {

    final BuyThingsOrderConfirmAct activity;
    /**
     * The pay type given to pay(); it selects the success and finish branches.
     */
    final String payType;

    PayCallback(BuyThingsOrderConfirmAct act, String s) {
        activity = act;
        payType = s;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("支付中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity responseEntity) {
        if (payType.equals("1006")) {
            activity.messageDialog.requestPay(activity.userInfo.getId());
            ToastUtil.showToast(activity.context, "支付成功！");

            // An id that is null, empty or "0" counts as no red luck bag.
            if (activity.redLuckBagId != null && !activity.redLuckBagId.equals("")
                    && !activity.redLuckBagId.equals("0")) {
                activity.openRedLuckBag();
            } else {
                Intent intent = new Intent(activity, BuyThingsOrderActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }

        if (payType.equals("1009")) {
            PayForOrderOutputVo resultData = (PayForOrderOutputVo) responseEntity.getResult();
            activity.paymentManager.pay(resultData.getOrderCode(), resultData.getMoneySF(), "替你买服务业务", "");
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(activity.context, message);
    }

    @Override
    public void onFinish() {
        if (payType.equals("1006")) {
            activity.messageDialog.cancel();
        }

        // buttonDialog and the progress dialog are closed for every pay type; the password dialog
        // is closed only for "1006".
        activity.buttonDialog.cancel();
        activity.dismissProgressDialog();
    }
}

/*
 * Confirm action of the payment-choice dialog for a freshly created order, carrying the order
 * number and amount parsed by PurchaseOrderCallback and, by the option selected in that dialog,
 * either asking for a pay password or submitting the payment directly.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.view.View;

import com.selranix.tini_live.api.LogCabinApi;

import java.util.HashMap;

class PayChoiceClickListener implements View.OnClickListener {
    final PurchaseOrderCallback orderCallback;
    final String paymentAmount;
    final String payOrderNum;

    PayChoiceClickListener(PurchaseOrderCallback orderCallback, String paymentAmount, String payOrderNum) {
        this.orderCallback = orderCallback;
        this.paymentAmount = paymentAmount;
        this.payOrderNum = payOrderNum;
    }

    @Override
    public void onClick(View v) {
        // The dialog is cancelled first; the selected index is then read back from that same
        // dialog instance through initViews().
        orderCallback.itemClickListener.activity.buttonDialog.cancel();
        switch (orderCallback.itemClickListener.activity.buttonDialog.initViews().getSelectedIndex()) {
            case 0:
                // Option 0 shows the amount after a currency sign in a password dialog;
                // PayPasswordClickListener submits once a password is entered.
                orderCallback.itemClickListener.activity.showMessageDialog("￥" + paymentAmount, new PayPasswordClickListener(
                        PayChoiceClickListener.this), new DialogBackKeyListener(PayChoiceClickListener.this));
                break;

            case 1:

                // Option 1 submits with an empty strPwd and sends the reply to
                // OrderSubmitCallback.
                HashMap<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("intCid", "" + orderCallback.itemClickListener.activity.userInfo.getId());
                paramMap.put("strPayType", "1009");
                paramMap.put("strOrderNum", payOrderNum);
                paramMap.put("strPwd", "");
                paramMap.put("strActionType", "1001");
                LogCabinApi.payForSmsOrder(paramMap, new OrderSubmitCallback(PayChoiceClickListener.this));
                break;
            default:
                break;
        }
    }
}

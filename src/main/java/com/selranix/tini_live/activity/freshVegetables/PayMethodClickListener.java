/*
 * Acts on the pay method chosen in the button dialog, using the amount and order number that
 * SubmitOrderCallback read from the submit reply. Index 0 opens a password dialog whose confirm
 * and back keys are handled by PasswordConfirmClickListener and PayDialogKeyListener. Index 1
 * posts a payment request with an empty password, and the reply goes to PayOrderCallback.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.view.View;

import com.selranix.tini_live.api.LogCabinApi;

import java.util.HashMap;

class PayMethodClickListener implements View.OnClickListener {
    final SubmitOrderCallback callback;
    final String amount;
    final String orderNum;

    PayMethodClickListener(SubmitOrderCallback callback, String amount, String orderNum) {
        this.callback = callback;
        this.amount = amount;
        this.orderNum = orderNum;
    }

    @Override
    public void onClick(View v) {
        // The dialog is cancelled first; its selected index is still read from it on the next
        // line.
        callback.parent.activity.buttonDialog.cancel();
        // Any index other than 0 or 1 does nothing.
        switch (callback.parent.activity.buttonDialog.initViews().getSelectedIndex()) {
            case 0:
                callback.parent.activity.showMessageDialog("￥" + amount, new PasswordConfirmClickListener(this), new PayDialogKeyListener(this));
                break;
            case 1:
                HashMap<String, Object> req = new HashMap<>();
                // The user id is sent here as a string.
                req.put("intCid", callback.parent.activity.userInfo.getId() + "");
                req.put("strPayType", "1009");
                req.put("strOrderNum", orderNum);
                req.put("strPwd", "");
                req.put("strActionType", "1001");
                LogCabinApi.payForVegtablesOrder(req, new PayOrderCallback(this));
                break;
        }
    }
}

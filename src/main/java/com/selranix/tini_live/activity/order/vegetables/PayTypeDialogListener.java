/*
 * Acts on the payment-type choice made in the activity's button dialog, closing that dialog first
 * and then branching on the selected index.
 */
package com.selranix.tini_live.activity.order.vegetables;

import android.view.View;

import com.selranix.tini_live.api.LogCabinApi;

import java.util.HashMap;

class PayTypeDialogListener implements View.OnClickListener {
    final PayClickListener parent;

    PayTypeDialogListener(PayClickListener l) {
        parent = l;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.activity.buttonDialog.cancel();
        switch (parent.adapter.activity.buttonDialog.initViews().getSelectedIndex()) {
            // Index 0 opens the password dialog showing the amount prefixed with "￥", with
            // listeners that submit the password or return to the button dialog on back.
            case 0:
                parent.adapter.activity.showMessageDialog(
                        "￥" + parent.payMoney, new PayPasswordDialogListener(
                                this), new PayKeyListener(this));
                break;
            // Index 1 sends the order for payment with type 1009 and an empty password, and
            // PayResultCallback takes the reply; any other index does nothing.
            case 1:
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("intCid", "" + parent.adapter.userInfo.getId());
                params.put("strPayType", "1009");
                params.put("strOrderNum", parent.orderCode);
                params.put("strPwd", "");
                params.put("strActionType", "1001");
                LogCabinApi.payForVegtablesOrder(params, new PayResultCallback(
                        this));
                break;
        }
    }
}

/*
 * Acts on the confirm button of the payment choice dialog. It first closes that dialog, then
 * branches on the selected index. Index 0 opens the password dialog; index 1 requests an id
 * through TiniSalesApi, and PayOrderCallback handles the reply.
 */
package com.selranix.tini_live.activity.order.buything;

import android.view.View;

import com.selranix.tini_live.api.TiniSalesApi;

import java.util.HashMap;

class PaymentChoiceListener implements View.OnClickListener {

    final PayOrderListener owner;
    final String amount;
    final String orderCode;

    PaymentChoiceListener(PayOrderListener listener, String amount, String orderCode) {
        this.owner = listener;
        this.amount = amount;
        this.orderCode = orderCode;
    }

    /**
     * 确认下单
     */
    @Override
    public void onClick(View view) {
        owner.activity.buttonDialog.cancel();
        // Any index other than 0 or 1 does nothing beyond closing the dialog.
        switch (owner.activity.buttonDialog.initViews().getSelectedIndex()) {
            case 0:
                // The dialog title is the amount field prefixed with the yuan sign, and its key
                // listener reopens this choice dialog on Back.
                owner.activity.showMessageDialog("￥" + amount, new PasswordConfirmListener(PaymentChoiceListener.this), new PayDialogKeyListener(PaymentChoiceListener.this));
                break;

            case 1:
                // 设置参数
                HashMap<String, Object> _params = new HashMap<>();
                _params.put("ActionType", "1001");
                _params.put("OrderType", "1003");
                _params.put("OrderCode", orderCode);

                TiniSalesApi.getRequestOtherId(_params, new PayOrderCallback(PaymentChoiceListener.this));
                break;
        }
    }

}

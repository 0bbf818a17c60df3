/*
 * Handles the reply from TiniSalesApi.getRequestOtherId, with a progress dialog shown from start
 * to finish. On success the returned string is mapped to the order code in the adapter's params.
 * The adapter's bank card controller is then asked to pay using that string and the amount field.
 */
package com.selranix.tini_live.activity.order.buything;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;

class PayOrderCallback extends EntityCallback<String> {

    final PaymentChoiceListener parent;

    PayOrderCallback(PaymentChoiceListener listener) {
        this.parent = listener;
    }

    @Override
    public void onStart() {
        parent.owner.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        parent.owner.adapter.params.put((String) result.getResult(), parent.orderCode);
        parent.owner.adapter.bankCardController.pay((String) result.getResult(), parent.amount, "替你买服务业务", "");
    }

    @Override
    public void onFailure(String error) {
        super.onFailure(error);
    }

    @Override
    public void onFinish() {
        parent.owner.activity.dismissProgressDialog();
    }

}

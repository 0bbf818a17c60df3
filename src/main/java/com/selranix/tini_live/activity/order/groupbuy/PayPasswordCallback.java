/*
 * Handles the server reply to a password payment for the order held by the PayClickListener behind
 * it. A progress dialog is shown for the request; on success the password dialog closes, the
 * matching order in the adapter's list is changed in place to state 1002 and redrawn, and
 * requestPay is called on the dialog with the user's id.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class PayPasswordCallback extends EntityCallback<String> {

    final PayPasswordClickListener passwordListener;

    PayPasswordCallback(PayPasswordClickListener payPasswordListener) {
        passwordListener = payPasswordListener;
    }

    @Override
    public void onStart() {
        passwordListener.payClick.adapter.activity.showProgressDialog("支付中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity resultEntity) {
        passwordListener.payClick.adapter.activity.messageDialog.cancel();
        // Orders are matched by number, and only the first match is changed.
        for (int i = 0; i <passwordListener.payClick.adapter.orders.size(); i++) {
            if(passwordListener.payClick.adapter.orders.get(i).getRNum().equals(
                    passwordListener.payClick.orderInfo.getRNum())){
                passwordListener.payClick.adapter.orders.get(i).setIsStateType("1002");
                passwordListener.payClick.adapter.orders.get(i).setIsStateValue("已付款");
                passwordListener.payClick.adapter.notifyDataSetChanged();
                break;
            }
        }
        passwordListener.payClick.adapter.activity.messageDialog.requestPay(passwordListener.payClick.adapter.userInfo
                .getId());
        ToastUtil.showToast(passwordListener.payClick.adapter.activity, "支付成功");
    }

    @Override
    public void onFailure(String message) {
        // On failure the password dialog stays open, so the user can enter the password again.
        ToastUtil.showToast(passwordListener.payClick.adapter.activity, message);
    }

    @Override
    public void onFinish() {
        passwordListener.payClick.adapter.activity.dismissProgressDialog();
    }
}

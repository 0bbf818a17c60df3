/*
 * Tracks the order-submit request for the activity reached through two outer links. It shows a
 * progress dialog at start and hides it at finish. On success it cancels the message dialog, asks
 * it to pay with the user's id, and returns to the group-buy order screen. On failure it shows the
 * server message.
 */
package com.selranix.tini_live.activity.groupbuy;

import android.content.Intent;

import com.selranix.tini_live.activity.order.groupbuy.GroupBuyOrderActivity;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class OrderSubmitCallback extends EntityCallback<String> {
    final PayPasswordClickListener outer;

    OrderSubmitCallback(PayPasswordClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onStart() {
        outer.outer.activity.showProgressDialog("");
    }

    @Override
    public void onSuccess(WebServiceResultEntity payResultEntity) {

        outer.outer.activity.messageDialog.cancel();

        // The dialog is cancelled first, then given the current user's id for the pay request.
        outer.outer.activity.messageDialog.requestPay(outer.outer.activity.userInfo.getId());
        ToastUtil.showToast(outer.outer.activity.context, "");

        Intent myIntent = new Intent(outer.outer.activity.context, GroupBuyOrderActivity.class);
        // CLEAR_TOP removes any activities stacked above an existing order screen, so back does
        // not return to this payment flow.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        outer.outer.activity.startActivity(myIntent);

        // Finishing keeps the submitted screen out of the back stack.
        outer.outer.activity.finish();

    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(outer.outer.activity.context, message);
    }

    @Override
    public void onFinish() {
        outer.outer.activity.dismissProgressDialog();
    }

}

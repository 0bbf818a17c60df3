/*
 * Handles the server reply to the order-cancel request started from DeleteOrderClickListener, with
 * the activity's progress dialog shown from onStart until onFinish.
 */
package com.selranix.tini_live.activity.order.buything;

import android.app.Activity;
import android.content.Intent;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultCallback;

class CancelOrderCallback2 extends ResultCallback<String> {

    final DeleteOrderClickListener parent;

    CancelOrderCallback2(DeleteOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {

        parent.activity.showProgressDialog("");
    }

    @Override
    public void onFailure(String el) {

        ToastUtil.showToast(parent.activity.context, el);
    }

    @Override
    public void onSuccess(String code, String msg, String result) {

        // Only the exact string "true" counts as success; any other result, "false" included, goes
        // to the else branch.
        if (result.equals("true")) {
            ToastUtil.showToast(parent.activity.context, "取消订单成功");
            // Hands back Type 1002 and the order's code number with RESULT_OK to whichever
            // activity started this one, and finish() then closes the detail screen.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("Type", 1002);
            resultIntent.putExtra("Code", parent.activity.orderInfo.getCodeNum());
            parent.activity.setResult(Activity.RESULT_OK, resultIntent);
            parent.activity.finish();
        } else {
            ToastUtil.showToast(parent.activity.context, "");
        }
    }

    @Override
    public void onFinish() {

        parent.activity.dismissProgressDialog();
    }
}

/*
 * Handles the reply to submitting a single evaluation, with a progress dialog shown from start to
 * finish. The response content is logged but not checked. On success the code shows a toast,
 * returns RESULT_OK carrying the activity's order info under "BuyThingOrderInfo", and finishes the
 * screen. On failure it shows the server message.
 */
package com.selranix.tini_live.activity.order.buything;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.selranix.tini_live.api.ResultCallback;
import com.selranix.tini_live.net.ToastUtil;

class SubmitSingleEvaluateCallback extends ResultCallback<String> {

    final SubmitEvaluateListener parent;

    SubmitSingleEvaluateCallback(SubmitEvaluateListener listener) {
        this.parent = listener;
    }

    @Override
    public void onStart() {
        parent.activity.showProgressDialog("提交中...");
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(parent.activity.context, message);
    }

    @Override
    public void onSuccess(String msg, String s_type, String content) {
        Log.i("CustomerEvaluateAct", content);
        ToastUtil.showToast(parent.activity.context, "发表评价成功");
        Intent data = new Intent();
        data.putExtra("BuyThingOrderInfo", parent.activity.orderInfo);
        parent.activity.setResult(Activity.RESULT_OK, data);
        parent.activity.finish();
    }

    @Override
    public void onFinish() {
        parent.activity.dismissProgressDialog();
    }
}

/*
 * Handles the reply to submitting return shipping details, with a progress dialog shown for the
 * call. Only content of exactly "true" closes the screen with RESULT_OK and an empty result
 * intent. Any other content shows a failure toast, and a failed request shows the server message;
 * both leave the screen open.
 */
package com.selranix.tini_live.activity.order.buything;

import android.app.Activity;
import android.content.Intent;

import com.selranix.tini_live.api.ResultCallback;
import com.selranix.tini_live.net.ToastUtil;

class SubmitReturnCallback extends ResultCallback<String> {

    final SubmitReturnGoodsListener parent;

    SubmitReturnCallback(SubmitReturnGoodsListener listener) {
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
        if(content.equals("true")){
            Intent data = new Intent();
            parent.activity.setResult(Activity.RESULT_OK, data);
            parent.activity.finish();
        }else{
            ToastUtil.showToast(parent.activity.context, "提交退货失败");
        }
    }

    @Override
    public void onFinish() {
        parent.activity.dismissProgressDialog();
    }
}

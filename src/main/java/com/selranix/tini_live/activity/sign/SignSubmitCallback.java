/*
 * Handles the reply to a sign-in submission. On success it shows the new count, then opens the
 * lucky-draw page with the URL loaded earlier by SignInfoCallback and closes the sign screen. On
 * failure the message is shown as a toast.
 */
package com.selranix.tini_live.activity.sign;

import android.content.Intent;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class SignSubmitCallback extends EntityCallback<String> {
    final SignActivity activity;

    SignSubmitCallback(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("提交中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        activity.signNumberView.setText(entity.getObj());
        // The URL comes from the activity field and not from this reply, so it is whatever the
        // info request stored.
        Intent intent = new Intent(activity.context, LuckPanWebView.class);
        intent.putExtra("URL", activity.luckyDrawUrl);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFailure(String result) {
        ToastUtil.showToast(activity.context, result);
    }

    @Override
    public void onFinish() {
        // Closes the dialog from onStart on both outcomes.
        activity.dismissProgressDialog();
    }
}

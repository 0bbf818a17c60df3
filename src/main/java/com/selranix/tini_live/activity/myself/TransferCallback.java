/*
 * Runs the transfer request and shows a progress dialog from onStart to onFinish. On success it
 * closes the password dialog, toasts, starts AccountActivity with CLEAR_TOP and finishes the
 * transfer screen. On failure it toasts the error.
 */
package com.selranix.tini_live.activity.myself;

import android.content.Intent;

import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.WebServiceResultEntity;

class TransferCallback extends EntityCallback<String> {
    final TransferPayPasswordClickListener parent;

    TransferCallback(TransferPayPasswordClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        super.onStart();
        // parent.parent is the TransferSubmitClickListener, whose activity is the transfer screen.
        parent.parent.activity.showProgressDialog("转账中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        parent.parent.activity.messageDialog.cancel();
        ToastUtil.showToast(parent.parent.activity.context, "转账成功");
        Intent intent = new Intent(parent.parent.activity.context, AccountActivity.class);
        // CLEAR_TOP removes any activities above an existing AccountActivity in the task instead
        // of stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parent.parent.activity.startActivity(intent);
        // On failure these steps are skipped, so the password dialog stays open for another try.
        parent.parent.activity.finish();
    }

    @Override
    public void onFailure(String error) {
        super.onFailure(error);
        ToastUtil.showToast(parent.parent.activity.context, error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        parent.parent.activity.dismissProgressDialog();
    }
}

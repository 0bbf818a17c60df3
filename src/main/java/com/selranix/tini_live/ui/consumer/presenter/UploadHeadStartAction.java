/*
 * Shows an uploading progress dialog when the head photo upload is subscribed, before the server
 * replies.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import rx.functions.Action0;

class UploadHeadStartAction implements Action0 {

    final ModifyUserHeadPresenter presenter;

    UploadHeadStartAction(ModifyUserHeadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.activity.showProgressDialog("上传中....");
    }
}

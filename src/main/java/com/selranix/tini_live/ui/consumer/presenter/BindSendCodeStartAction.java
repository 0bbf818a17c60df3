/*
 * Shows a sending progress dialog when the bind screen's verification-code request is subscribed,
 * before the server replies.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import rx.functions.Action0;

class BindSendCodeStartAction implements Action0 {

    final BindPhoneNumPresenter presenter;

    BindSendCodeStartAction(BindPhoneNumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.activity.showProgressDialog("发送中...");
    }
}

/*
 * Shows a sending progress dialog when the password-recovery code request is subscribed, before
 * the server answers.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import rx.functions.Action0;

class FindPasswordSendCodeStartAction implements Action0 {

    final FindPasswordPresenter presenter;

    FindPasswordSendCodeStartAction(FindPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.activity.showProgressDialog("发送中...");
    }
}

/*
 * Shows the binding progress dialog when the bind request is subscribed, before the server
 * replies.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import rx.functions.Action0;

class BindPhoneStartAction implements Action0 {

    final BindPhoneNumPresenter presenter;

    BindPhoneStartAction(BindPhoneNumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.activity.showProgressDialog("手机号绑定中....");
    }
}

/*
 * Shows a sending progress dialog when the WX profile screen's code request is subscribed.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import rx.functions.Action0;

class SendCodeStartAction implements Action0 {

    final WXPerfectInfoPresenter presenter;

    SendCodeStartAction(WXPerfectInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.activity.showProgressDialog("发送中...");
    }
}

/*
 * Shows a submitting progress dialog when the WX profile-completion request is subscribed, before
 * the reply.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import rx.functions.Action0;

class PerfectInfoStartAction implements Action0 {

    final WXPerfectInfoPresenter presenter;

    PerfectInfoStartAction(WXPerfectInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.activity.showProgressDialog("提交中...");
    }
}

/*
 * Shows a submitting progress dialog when the password reset request is subscribed, before any
 * result arrives.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import rx.functions.Action0;

class FindPasswordStartAction implements Action0 {

    final FindPasswordPresenter presenter;

    FindPasswordStartAction(FindPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.activity.showProgressDialog("提交中....");
    }
}

/*
 * Shows the login progress dialog when the WX login request is subscribed, first dismissing any
 * dialog the activity already shows.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import rx.functions.Action0;

class WXLoginStartAction implements Action0 {

    final LoginPresenter presenter;

    WXLoginStartAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.activity.dismissProgressDialog();
        presenter.activity.showProgressDialog("登录中....");
    }
}

/*
 * Shows the login progress dialog when the password login request is subscribed.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import rx.functions.Action0;

class LoginStartAction implements Action0 {

  final LoginPresenter presenter;

  LoginStartAction(LoginPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call() {
    presenter.activity.showProgressDialog("登录中....");
  }
}

/*
 * Receives the password login result. The emitted user goes to navigateAfterLogin, completion
 * closes the dialog, and an error toasts its message and closes the dialog.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.ToastUtil;

import rx.Subscriber;

class LoginSubscriber extends Subscriber<Object> {

  final LoginPresenter presenter;

  LoginSubscriber(LoginPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {
    presenter.activity.dismissProgressDialog();
  }

  @Override public void onError(Throwable e) {
    ToastUtil.showToast(presenter.activity,e.getMessage());
    presenter.activity.dismissProgressDialog();
  }

  @Override public void onNext(Object obj) {
    // Assumes the unwrapped result is a UserInfo.
    UserInfo userInfo = (UserInfo) obj;
    presenter.navigateAfterLogin(userInfo);
  }
}

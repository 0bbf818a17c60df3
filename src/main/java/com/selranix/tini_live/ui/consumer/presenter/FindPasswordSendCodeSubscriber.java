/*
 * Handles the recovery code request. An emitted item starts the screen's countdown, completion
 * closes the dialog and toasts that the SMS was sent, and an error toasts its message then closes
 * the dialog.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.net.ToastUtil;

import rx.Subscriber;

class FindPasswordSendCodeSubscriber extends Subscriber<Object> {


    final FindPasswordPresenter presenter;

    FindPasswordSendCodeSubscriber(FindPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.activity.dismissProgressDialog();
        ToastUtil.showToast(presenter.activity, "验证短信已发送，请查收");
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast(presenter.activity, e.getMessage());
        presenter.activity.dismissProgressDialog();
    }

    @Override
    public void onNext(Object o) {
        presenter.activity.startCountdown();
    }
}

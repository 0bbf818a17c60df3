/*
 * Handles the WX profile screen's code request. An emitted item starts the activity's countdown,
 * completion toasts that the SMS was sent, and an error toasts its message; either of the last two
 * closes the dialog.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.net.ToastUtil;

import rx.Subscriber;

class SendCodeSubscriber extends Subscriber<Object> {

    final WXPerfectInfoPresenter presenter;

    SendCodeSubscriber(WXPerfectInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        ToastUtil.showToast(presenter.activity, "验证短信已发送，请查收");
        presenter.activity.dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast(presenter.activity, e.getMessage());
        presenter.activity.dismissProgressDialog();
    }

    @Override
    public void onNext(Object o) {
        presenter.activity.startCountDown();
    }
}

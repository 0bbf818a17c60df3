/*
 * Handles the bind screen's code request. An emitted item starts the activity's countdown,
 * completion toasts that the SMS was sent, and an error toasts its message; both of the last two
 * close the dialog.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.net.ToastUtil;

import rx.Subscriber;

class BindSendCodeSubscriber extends Subscriber<Object> {


    final BindPhoneNumPresenter presenter;

    BindSendCodeSubscriber(BindPhoneNumPresenter presenter) {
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
        // Runs only if the result stream emits an item, ahead of onCompleted.
        presenter.activity.startCountdown();
    }
}

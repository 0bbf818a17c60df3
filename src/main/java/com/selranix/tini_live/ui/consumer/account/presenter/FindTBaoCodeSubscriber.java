/*
 * Reports the outcome of a recovery verification-code request as toasts on the presenter's
 * activity: a fixed message when the request completes, or the error's message when it fails.
 */
package com.selranix.tini_live.ui.consumer.account.presenter;

import com.selranix.tini_live.net.ToastUtil;

import rx.Subscriber;

class FindTBaoCodeSubscriber extends Subscriber<Object> {
    final FindTBaoPayPasswordPresenter presenter;

    FindTBaoCodeSubscriber(FindTBaoPayPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        ToastUtil.showToast(presenter.activity, "\u9a8c\u8bc1\u77ed\u4fe1\u5df2\u53d1\u9001\uff0c\u8bf7\u67e5\u6536");
    }

    @Override
    public void onError(Throwable e) {
        // The throwable's message is shown as given, so an error that carries no message gives a
        // blank toast.
        ToastUtil.showToast(presenter.activity, e.getMessage());
    }

    @Override
    public void onNext(Object o) {

    }
}

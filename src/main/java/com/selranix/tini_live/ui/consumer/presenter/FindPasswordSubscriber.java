/*
 * Finishes the recovery screen once the reset request completes, closing the dialog first. On
 * error the dialog closes and the message is toasted, while the screen stays open.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.net.ToastUtil;

import rx.Subscriber;

class FindPasswordSubscriber extends Subscriber<Object> {

    final FindPasswordPresenter presenter;

    FindPasswordSubscriber(FindPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.activity.dismissProgressDialog();
        presenter.activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        presenter.activity.dismissProgressDialog();
        ToastUtil.showToast(presenter.activity,e.getMessage());
    }

    @Override
    public void onNext(Object o) {

    }
}

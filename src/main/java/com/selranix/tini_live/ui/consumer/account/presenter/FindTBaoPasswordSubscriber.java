/*
 * Ends a pay-password recovery request on screen: on completion it closes the progress dialog
 * opened by FindTBaoSubmitAction and finishes the activity; on error it closes the dialog and
 * shows the error message.
 */
package com.selranix.tini_live.ui.consumer.account.presenter;

import com.selranix.tini_live.net.ToastUtil;

import rx.Subscriber;

class FindTBaoPasswordSubscriber extends Subscriber<Object> {
    final FindTBaoPayPasswordPresenter presenter;

    FindTBaoPasswordSubscriber(FindTBaoPayPasswordPresenter presenter) {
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
        // Dismissing before the toast means the dialog closes in both success and failure paths.
        ToastUtil.showToast(presenter.activity, e.getMessage());
    }

    @Override
    public void onNext(Object o) {

    }
}

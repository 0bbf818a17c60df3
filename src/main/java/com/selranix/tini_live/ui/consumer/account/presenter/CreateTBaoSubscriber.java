/*
 * Ends a creation request on screen: on completion it closes the progress dialog opened by
 * CreateTBaoSubmitAction and finishes the activity; on error it closes the dialog and toasts the
 * error message.
 */
package com.selranix.tini_live.ui.consumer.account.presenter;

import com.selranix.tini_live.net.ToastUtil;

import rx.Subscriber;

class CreateTBaoSubscriber extends Subscriber<Object> {
    final CreateTBaoPresenter presenter;

    CreateTBaoSubscriber(CreateTBaoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.activity.dismissProgressDialog();
        presenter.activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed in both terminal paths, so it goes away whether the request
        // succeeds or fails.
        presenter.activity.dismissProgressDialog();
        ToastUtil.showToast(presenter.activity, e.getMessage());
    }

    @Override
    public void onNext(Object data) {

    }
}

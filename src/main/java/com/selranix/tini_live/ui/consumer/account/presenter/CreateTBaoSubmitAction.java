/*
 * Shows a progress dialog with a fixed message on the presenter's activity when a creation request
 * is subscribed, before any result arrives.
 */
package com.selranix.tini_live.ui.consumer.account.presenter;

import rx.functions.Action0;

class CreateTBaoSubmitAction implements Action0 {
    final CreateTBaoPresenter presenter;

    CreateTBaoSubmitAction(CreateTBaoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.activity.showProgressDialog("\u63d0\u4ea4\u4e2d....");
    }
}

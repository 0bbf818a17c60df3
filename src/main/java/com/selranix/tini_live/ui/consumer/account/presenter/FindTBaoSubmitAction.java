/*
 * Shows a progress dialog with a fixed message on the presenter's activity when a recovery request
 * is subscribed, so the user sees it before the result arrives.
 */
package com.selranix.tini_live.ui.consumer.account.presenter;

import rx.functions.Action0;

class FindTBaoSubmitAction implements Action0 {
    final FindTBaoPayPasswordPresenter presenter;

    FindTBaoSubmitAction(FindTBaoPayPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.activity.showProgressDialog("\u63d0\u4ea4\u4e2d....");
    }
}

/*
 * Runs when a verification-code request for password recovery is subscribed; its body is empty, so
 * nothing is shown to the user at that moment.
 */
package com.selranix.tini_live.ui.consumer.account.presenter;

import rx.functions.Action0;

class FindTBaoCodeStartAction implements Action0 {
    final FindTBaoPayPasswordPresenter presenter;

    FindTBaoCodeStartAction(FindTBaoPayPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {

    }
}

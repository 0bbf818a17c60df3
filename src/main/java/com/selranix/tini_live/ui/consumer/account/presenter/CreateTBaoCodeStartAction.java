/*
 * Runs when a verification-code request for creation is subscribed; its body is empty, so no
 * dialog or other feedback appears at that point.
 */
package com.selranix.tini_live.ui.consumer.account.presenter;

import rx.functions.Action0;

class CreateTBaoCodeStartAction implements Action0 {
    final CreateTBaoPresenter presenter;

    CreateTBaoCodeStartAction(CreateTBaoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {

    }
}

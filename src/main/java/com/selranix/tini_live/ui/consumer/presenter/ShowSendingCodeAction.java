/*
 * Shows the sending progress dialog when the verification-code request is subscribed;
 * VerificationCodeSubscriber dismisses it on completion or error.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import rx.functions.Action0;

class ShowSendingCodeAction
        implements Action0
{
    final RegisterPresenter presenter;


    ShowSendingCodeAction(RegisterPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void call()
    {
        this.presenter.activity.showProgressDialog("发送中...");
    }
}

/*
 * Runs when the registration request is subscribed and shows the registering progress dialog,
 * which RegisterSubscriber later dismisses.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import rx.functions.Action0;

class ShowRegisteringAction
        implements Action0
{
    final RegisterPresenter presenter;


    ShowRegisteringAction(RegisterPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void call()
    {
        this.presenter.activity.showProgressDialog("注册中......");
    }
}

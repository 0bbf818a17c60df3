/*
 * Shows the submitting progress dialog on the PerfectInfoFormPresenter's activity as soon as the
 * profile submission is subscribed, before any reply arrives.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import rx.functions.Action0;

class ShowSubmittingAction
        implements Action0
{
    final PerfectInfoFormPresenter presenter;


    ShowSubmittingAction(PerfectInfoFormPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void call()
    {
        this.presenter.activity.showProgressDialog("提交中...");
    }
}

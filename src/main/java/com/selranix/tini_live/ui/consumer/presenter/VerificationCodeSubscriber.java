/*
 * Reacts to the verification-code request. A result starts the activity's resend countdown.
 * Completion dismisses the dialog and toasts that the SMS was sent. An error toasts its message
 * and then dismisses the dialog.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.net.ToastUtil;

import rx.Subscriber;

class VerificationCodeSubscriber
        extends Subscriber<Object>
{
    final RegisterPresenter presenter;


    VerificationCodeSubscriber(RegisterPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted()
    {
        this.presenter.activity.dismissProgressDialog();

        ToastUtil.showToast(this.presenter.activity, "验证短信已发送，请查收");
    }

    @Override
    public void onError(Throwable e)
    {
        ToastUtil.showToast(this.presenter.activity, e.getMessage());

        this.presenter.activity.dismissProgressDialog();
    }

    @Override
    public void onNext(Object object)
    {
        // The countdown starts only when a value is emitted, so a request that errors out never
        // starts it.
        this.presenter.activity.startCountdown();
    }
}

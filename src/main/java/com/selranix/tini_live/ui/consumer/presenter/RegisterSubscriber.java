/*
 * Handles the result of the registration request. Completion and error both dismiss the progress
 * dialog, and an error also toasts its message. A result is treated as the new UserInfo: its
 * activity record is posted, and the user is passed to PerfectInformationActivity before the
 * registration screen finishes.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import android.content.Intent;

import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.ui.consumer.PerfectInformationActivity;

import rx.Subscriber;

class RegisterSubscriber
        extends Subscriber<Object>
{
    final RegisterPresenter presenter;


    RegisterSubscriber(RegisterPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted()
    {
        this.presenter.activity.dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e)
    {
        this.presenter.activity.dismissProgressDialog();

        ToastUtil.showToast(this.presenter.activity, e.getMessage());
    }

    @Override
    public void onNext(Object object)
    {
        this.presenter.sendActivityRecord((UserInfo)object);

        Intent intent = new Intent(this.presenter.activity, PerfectInformationActivity.class);

        intent.putExtra("UserInfo", (UserInfo)object);
        this.presenter.activity.startActivity(intent);
        this.presenter.activity.finish();
    }
}

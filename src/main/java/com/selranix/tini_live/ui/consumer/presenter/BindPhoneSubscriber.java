/*
 * Receives the bind result on the main thread. Completion closes the dialog, stores the new mobile
 * locally, toasts success and closes the screen. An error only closes the dialog and toasts the
 * message.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.prefs.UserPrefs;

import rx.Subscriber;

class BindPhoneSubscriber extends Subscriber<Object>{
    final BindPhoneNumPresenter presenter;
    final String phoneNumber;

    BindPhoneSubscriber(BindPhoneNumPresenter presenter, String phoneNumber) {
        this.presenter = presenter;
        this.phoneNumber = phoneNumber;
    }

    @Override public void onCompleted() {
        presenter.activity.dismissProgressDialog();
        // Stores the number captured when the request was made, so the saved user matches what the
        // server bound.
        UserPrefs.getInstance(presenter.activity).updateMobile(phoneNumber);
        ToastUtil.showToast(presenter.activity, "绑定手机号成功");
        presenter.activity.finish();
    }

    @Override public void onError(Throwable e) {
        presenter.activity.dismissProgressDialog();
        ToastUtil.showToast(presenter.activity,e.getMessage());
    }

    @Override public void onNext(Object obj) {

    }
}

/*
 * Receives the WX login result. The emitted user goes to navigateAfterWXLogin and completion
 * closes the dialog. An error toasts its message, logs the stack trace and closes the dialog.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import android.util.Log;

import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.ToastUtil;

import rx.Subscriber;

class WXLoginSubscriber extends Subscriber<Object>{

    final LoginPresenter presenter;

    WXLoginSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onCompleted() {
        presenter.activity.dismissProgressDialog();
    }

    @Override public void onError(Throwable e) {
        ToastUtil.showToast(presenter.activity,e.getMessage());
        // Logs each stack frame as its own info line under one tag.
        for(int i=0; i<e.getStackTrace().length;i++){
            Log.i("DataPresenter onError11", e.getStackTrace()[i].toString());
        }
        presenter.activity.dismissProgressDialog();
    }

    @Override public void onNext(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        presenter.navigateAfterWXLogin(userInfo);
    }
}

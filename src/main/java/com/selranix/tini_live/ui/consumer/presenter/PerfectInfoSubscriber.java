/*
 * Finishes WX profile completion. An emitted result copies the entered real name and mobile into
 * the user, saves it and opens the push connection. Completion then toasts success and opens the
 * home screen. An error closes the dialog and toasts the message, and the user stays unsaved.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import android.content.Intent;

import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.tini_live.activity.TiniHomepager;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.prefs.UserPrefs;

import rx.Subscriber;

class PerfectInfoSubscriber extends Subscriber<Object> {

    final WXPerfectInfoPresenter presenter;
    final String realName;
    final UserInfo userInfo;
    final String mobile;

    PerfectInfoSubscriber(WXPerfectInfoPresenter presenter, String realName, UserInfo userInfo, String mobile) {
        this.presenter = presenter;
        this.realName = realName;
        this.userInfo = userInfo;
        this.mobile = mobile;
    }

    @Override
    public void onCompleted() {
        ToastUtil.showToast(presenter.activity, "提交成功");
        presenter.activity.dismissProgressDialog();
        Intent it = new Intent(presenter.activity, TiniHomepager.class);
        presenter.activity.startActivity(it);
        presenter.activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        presenter.activity.dismissProgressDialog();
        ToastUtil.showToast(presenter.activity, e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        // Blank or null inputs leave the existing value in place; a non-empty mobile also replaces
        // the user name.
        if(realName != null && !realName.equals("")){
            userInfo.setCRealName(realName);
        }
        if(mobile != null && !mobile.equals("")){
            userInfo.setCMobile(mobile);
            userInfo.setCUserName(mobile);
        }
        // Saving before onCompleted means the user is already stored when the home screen starts.
        UserPrefs.getInstance(presenter.activity).saveUser(userInfo);
        CIMPushManager.connect(presenter.activity, "203.0.113.10", 5556);
    }

}

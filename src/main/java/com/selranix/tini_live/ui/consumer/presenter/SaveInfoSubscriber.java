/*
 * Finishes the profile submission started by PerfectInfoFormPresenter. A result copies the
 * submitted fields onto the UserInfo, saves it through UserPrefs and connects the push manager.
 * Completion then dismisses the dialog, opens the home screen and finishes the form. An error only
 * dismisses the dialog, toasts the message and logs each stack frame, so the user stays on the
 * form.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import android.content.Intent;
import android.util.Log;

import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.tini_live.activity.TiniHomepager;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.prefs.UserPrefs;

import rx.Subscriber;

class SaveInfoSubscriber
        extends Subscriber<Object>
{
    /**
     * Form values captured at submit time; onNext applies each one only when it is non-null and
     * non-empty.
     */
    final String realName;
    final UserInfo userInfo;
    final PerfectInfoFormPresenter presenter;
    final String nickName;
    final String mobile;
    final String sexType;


    SaveInfoSubscriber(PerfectInfoFormPresenter presenter, String realName, UserInfo userInfo, String nickName, String mobile, String sexType)
    {
        this.presenter = presenter;
        this.realName = realName;
        this.userInfo = userInfo;
        this.nickName = nickName;
        this.mobile = mobile;
        this.sexType = sexType;

    }

    @Override
    public void onCompleted()
    {
        this.presenter.activity.dismissProgressDialog();

        Intent intent = new Intent(this.presenter.activity, TiniHomepager.class);
        this.presenter.activity.startActivity(intent);
        this.presenter.activity.finish();
    }

    @Override
    public void onError(Throwable e)
    {
        this.presenter.activity.dismissProgressDialog();
        ToastUtil.showToast(this.presenter.activity, e.getMessage());

        for (int i = 0; i < e.getStackTrace().length; i++) {
            Log.i("DataPresenter onError111", e.getStackTrace()[i].toString());
        }
    }

    @Override
    public void onNext(Object object)
    {
        // Blank inputs leave the existing value in place. For example, an empty nickName keeps the
        // old nickname while a non-empty realName still overwrites the real name.
        if ((this.realName != null) && (!this.realName.equals(""))) {
            this.userInfo.setCRealName(this.realName);
        }

        if ((this.nickName != null) && (!this.nickName.equals(""))) {
            this.userInfo.setCNickName(this.nickName);
        }

        if ((this.mobile != null) && (!this.mobile.equals(""))) {
            this.userInfo.setCMobile(this.mobile);
        }

        if ((this.sexType != null) && (!this.sexType.equals(""))) {
            this.userInfo.setCSexType(this.sexType);
        }

        // Saving after all field updates means the stored user holds the edited profile before
        // onCompleted navigates away.
        UserPrefs.getInstance(this.presenter.activity).saveUser(this.userInfo);

        CIMPushManager.connect(this.presenter.activity, "203.0.113.10", 5556);
    }
}

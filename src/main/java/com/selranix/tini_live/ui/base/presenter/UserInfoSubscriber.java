/*
 * Receives the result of the stored-credential login started by WelcomePresenter.doLogin. A value
 * is cast to UserInfo and handed to the presenter. An error shows its message, marks the user
 * logged out, writes an empty LoginGuid, opens the home pager and finishes the welcome screen.
 */
package com.selranix.tini_live.ui.base.presenter;

import android.content.Intent;

import com.selranix.tini_live.activity.TiniHomepager;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.prefs.UserPrefs;

import rx.Subscriber;

class UserInfoSubscriber extends Subscriber<Object> {

	final WelcomePresenter presenter;
	
	UserInfoSubscriber(WelcomePresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void onCompleted() {
		
	}

	@Override
	public void onError(Throwable e) {
		ToastUtil.showToast(presenter.activity, e.getMessage());
		UserPrefs.getInstance(presenter.activity).setLoggedIn(false);
		presenter.activity.settings.putString("LoginGuid", "");
		Intent intent = new Intent(presenter.activity, TiniHomepager.class);
		presenter.activity.startActivity(intent);
		presenter.activity.finish();
	}

	@Override
	public void onNext(Object t) {
		presenter.handleUserInfo((UserInfo) t);
	}

}

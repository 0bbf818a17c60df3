/*
 * Decides where the app goes after the welcome screen. doLogin reads a saved user name and login
 * guid from the activity's settings; if either is empty it opens the home pager. Otherwise it
 * sends a login request on an IO thread and delivers the reply on the main thread to
 * UserInfoSubscriber, which calls back handleUserInfo. handleUserInfo routes incomplete profiles
 * to the information form and complete ones to the home pager, finishing the welcome activity in
 * each case.
 */
package com.selranix.tini_live.ui.base.presenter;

import android.content.Intent;

import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.cim.sdk.server.constant.CIMConstant;
import com.selranix.tini_live.activity.TiniHomepager;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BasePresenter;
import com.selranix.tini_live.ui.base.WelcomeActivity;
import com.selranix.tini_live.ui.consumer.PerfectInformationActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 欢迎界面业务逻辑
 *  
 */
public class WelcomePresenter extends BasePresenter {

	WelcomeActivity activity;
	AppComponent appComponent;

	public WelcomePresenter(WelcomeActivity activity, AppComponent appComponent) {
		this.activity = activity;
		this.appComponent = appComponent;
	}
	
	public void handleUserInfo(UserInfo userInfo) {
		// A profile is incomplete when the real name or the mobile is null or empty; for example,
		// a user with a name but an empty mobile goes to PerfectInformationActivity with the
		// UserInfo attached.
		if (userInfo.getCRealName() == null || userInfo.getCRealName().equals("") || 
				userInfo.getCMobile() == null || userInfo.getCMobile().equals("")) {
			Intent intent = new Intent(activity, PerfectInformationActivity.class);
			intent.putExtra("UserInfo", userInfo);
			activity.startActivity(intent);
			activity.finish();
		} else {
			UserPrefs.getInstance(activity).saveUser(userInfo);
			CIMPushManager.connect(activity,"203.0.113.10",5556);
			Intent intent = new Intent(activity, TiniHomepager.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
	
	/**
	 * 通过本地保存的属性登录
	 */
	public void doLogin() {
		String username = activity.settings.getString("UserName", "");
		String guid = activity.settings.getString("LoginGuid", "");
		// Either value missing means there is no saved session, so no request is sent.
		if (username.equals("") || guid.equals("")) {
			Intent intent = new Intent(activity, TiniHomepager.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
	        map.put("UserName", username); // 用户名
	        map.put("Password", guid); // 密码
	        map.put("LoginType", "1002"); // 登录类型，1002为生成的登录guid
	        map.put("SysRoleType", CIMConstant.PlatformCode.PLATFORM_TNBKHD);
	        map.put("DevToken", ""); // 设备号

			map.put("Point", activity.locationController.getLatLng());
			appComponent.getRequestHelper()
					.unwrapResult(appComponent.getApiService().customerLogin(buildRequest(map)))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new UserInfoSubscriber(this));
		}
	}
}

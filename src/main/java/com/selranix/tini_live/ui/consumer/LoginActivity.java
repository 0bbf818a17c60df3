/*
 * Login screen offering name-and-password login, WxLoginHelper login, and links to password
 * recovery and registration. onCreate binds the layout, gets the location controller and builds
 * the static WxLoginHelper with this activity and the presenter. It also pre-fills the avatar and
 * mobile from settings. doLogin only checks that both fields are non-empty before calling the
 * presenter.
 */
package com.selranix.tini_live.ui.consumer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.binding.ActivityUserLoginBinding;
import com.selranix.tini_live.controller.LocationController;
import com.selranix.tini_live.controller.wechat.WxLoginHelper;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BaseActivity;
import com.selranix.tini_live.ui.consumer.component.LoginComponentImpl;
import com.selranix.tini_live.ui.consumer.di.LoginModule;
import com.selranix.tini_live.ui.consumer.presenter.LoginPresenter;
import com.selranix.tini_live.util.ImageLoader;

/**
 *	登录界面
 */
public class LoginActivity extends BaseActivity {

	public static int requestCode = 1001;
	public static Handler handler = new LoginResultHandler();
	public LoginPresenter presenter;
	private ActivityUserLoginBinding binding;
	public LocationController locationController;
	/**
	 * Static and replaced on each onCreate, so it refers to the most recently created login
	 * activity.
	 */
	static WxLoginHelper loginController;
	
	@Override
	protected void inject(AppComponent appComponent) {
		LoginComponentImpl.builder()
		    .appComponent(appComponent)
		    .module(new LoginModule(this))
		    .build()
		    .inject(this);
	}

	/**
	 * 账号密码登录
	 */
	public void doLogin(View view) {
		
		String username = binding.usernameEdit.getText().toString().trim();
		String password = binding.passwordEdit.getText().toString().trim();
		// No length or format check is made here; any non-empty pair is sent.
		if (binding.usernameEdit.getText().toString().trim().equals("")) {
			binding.usernameEdit.setError("请输入用户名");
		} else if (binding.passwordEdit.getText().toString().trim().equals("")) {
			binding.passwordEdit.setError("请输入密码");
		} else {
			presenter.doLogin(username, password);
		}
	}

	/**
	 * 微信登录
	 */
	public void doLoginByWx(View view) {
		// The progress dialog is shown before WxLoginHelper.doLogin starts authorising, and this
		// method does not dismiss it.
		showProgressDialog("授权中...");
		WxLoginHelper.doLogin(this); // 微信第三方登录
	}

	/**
	 * 跳转至找回密码界面
	 */
	public void goFindPassword(View view) {
		startActivity(new Intent(context, FindLoginPasswordActivity.class));
	}

	/**
	 * 跳转至注册界面
	 */
	public void goRegister(View view) {
		startActivity(new Intent(context, UserRegisterActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		binding = DataBindingUtil.setContentView(this, R.layout.activity_user_login);
		setActionBarTitle("登录", false);
		locationController = getLocationController();
		// The presenter is captured as it is at this point, so it must already be injected when
		// this line runs.
		loginController = new WxLoginHelper(this, presenter);
		ImageLoader.getInstance(context).display(settings.getString("HeadPath", ""), binding.userImage);
		binding.usernameEdit.setText(settings.getString("CMobile", ""));
		// Places the cursor after the pre-filled mobile so typing continues at its end.
		binding.usernameEdit.setSelection(binding.usernameEdit.getText().length());
	}
}

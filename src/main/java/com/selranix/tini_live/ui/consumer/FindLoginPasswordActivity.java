/*
 * Screen for resetting the login password with an SMS code. findLoginPassword and
 * getVerificationCode are layout click handlers that validate the trimmed input and flag the first
 * failing field. When every check passes, they pass the values to the injected
 * FindPasswordPresenter. startCountdown runs a one-minute countdown on the code button and is not
 * called from this class.
 */
package com.selranix.tini_live.ui.consumer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.timer.SmsCountDownTimer;
import com.selranix.tini_live.binding.ActivityUserFindPasswordBinding;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BaseActivity;
import com.selranix.tini_live.ui.consumer.component.FindLoginPasswordComponentImpl;
import com.selranix.tini_live.ui.consumer.di.FindLoginPasswordModule;
import com.selranix.tini_live.ui.consumer.presenter.FindPasswordPresenter;
import com.selranix.tini_live.util.PhoneUtil;

/**
 *	忘记登录密码界面
 */
public class FindLoginPasswordActivity extends BaseActivity {
	
	public FindPasswordPresenter presenter;
	private ActivityUserFindPasswordBinding binding;

	@Override
	protected void inject(AppComponent appComponent) {
		// Builds a component tied to this activity through FindLoginPasswordModule and injects it.
		FindLoginPasswordComponentImpl.builder()
		    .appComponent(appComponent)
		    .module(new FindLoginPasswordModule(this))
		    .build()
		    .inject(this);
	}

	/**
	 * 开启短信验证码倒计时
	 */
	public void startCountdown() {
		// A total of 60000 ms in 1000 ms steps gives sixty one-second ticks.
		SmsCountDownTimer timer = new SmsCountDownTimer(
				binding.verificationCodeButton, 60000L, 1000L);
		timer.start(); // 开始倒计时
	}

	public void findLoginPassword(View view) {
		String username = binding.usernameEdit.getText().toString().trim();
		String password = binding.newPasswordEdit.getText().toString().trim();
		String verificationCode = binding.verificationCodeEdit.getText().toString().trim();
		// Order of checks: phone empty, password empty, code empty, password shorter than 6 after
		// trimming, then phone format. For example, a bad phone with password "12345" and any code
		// fails on length first; the format error shows only once the password reaches 6
		// characters.
		if (binding.usernameEdit.getText().toString().trim().equals("")) {
			binding.usernameEdit.setError("请输入手机号码");
		} else if (binding.newPasswordEdit.getText().toString().trim().equals("")) {
			binding.newPasswordEdit.setError("请输入密码");
		} else if (binding.verificationCodeEdit.getText().toString().trim().equals("")) {
			binding.verificationCodeEdit.setError("请输入验证码");
		} else if (binding.newPasswordEdit.getText().toString().trim().length() < 6) {
			binding.newPasswordEdit.setError("密码位数不正确，必须大于5位");
		} else if (!PhoneUtil.isPhoneNumber(binding.usernameEdit.getText().toString().trim())) {
			binding.usernameEdit.setError("手机号码格式错误");
		} else {
			presenter.findLoginPassword(username, password, verificationCode);
		}
	}
	
	/**
	 * 获取短信验证码
	 */
	public void getVerificationCode(View view) {
		String phone = binding.usernameEdit.getText().toString().trim();
		// Uses the same username field as the reset form, so the code is requested for the number
		// being reset.
		if (binding.usernameEdit.getText().toString().trim().equals("")) {
			binding.usernameEdit.setError("请输入手机号码");
		} else if (!PhoneUtil.isPhoneNumber(binding.usernameEdit.getText().toString().trim())) {
			binding.usernameEdit.setError("手机号码格式错误");
		} else {
			presenter.getVerificationCode(phone);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_user_find_password);
		setActionBarTitle("找回登录密码", true);
		binding.verificationCodeButton.setText("获取验证码");
	}
}

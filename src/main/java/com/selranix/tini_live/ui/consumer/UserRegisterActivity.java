/*
 * Registration screen using a phone number, password and SMS code. getVerificationCode and
 * userRegister are layout click handlers that validate the trimmed fields and set an error on the
 * first failing one. When every check passes, they call the injected RegisterPresenter.
 * startCountdown is not called here; it runs a one-minute countdown on the code button.
 */
package com.selranix.tini_live.ui.consumer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.timer.SmsCountDownTimer;
import com.selranix.tini_live.binding.ActivityUserRegisterBinding;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BaseActivity;
import com.selranix.tini_live.ui.consumer.component.UserRegisterComponentImpl;
import com.selranix.tini_live.ui.consumer.di.UserRegisterModule;
import com.selranix.tini_live.ui.consumer.presenter.RegisterPresenter;
import com.selranix.tini_live.util.PhoneUtil;

/**
 *	注册界面 
 */
public class UserRegisterActivity extends BaseActivity {
	
	public RegisterPresenter presenter;
	private ActivityUserRegisterBinding binding;

	@Override
	protected void inject(AppComponent appComponent) {
		// Builds a new component bound to this activity through UserRegisterModule and injects it.
		UserRegisterComponentImpl.builder()
            .appComponent(appComponent)
            .module(new UserRegisterModule(this))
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

	/**
	 * 获取短信验证码
	 */
	public void getVerificationCode(View view) {
		String phone = binding.usernameEdit.getText().toString().trim();
		// Only non-empty input reaches the PhoneUtil format check.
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
        
		binding = DataBindingUtil.setContentView(this,R.layout.activity_user_register);
		setActionBarTitle("注册", true);
		binding.verificationCodeButton.setText("获取验证码");
	}

	/**
	 * 会员注册
	 */
	public void userRegister(View view) {
		String username = binding.usernameEdit.getText().toString().trim();
		String password = binding.passwordEdit.getText().toString().trim();
		String verificationCode = binding.verificationCodeEdit.getText().toString().trim();
		// Order of checks: phone empty, phone format, password empty, password length, then code,
		// so an ill-formed phone is reported before any password problem. Length is measured after
		// trimming: "12345" fails and "123456" passes.
		if (binding.usernameEdit.getText().toString().trim().equals("")) {
			binding.usernameEdit.setError("请输入手机号码");
		} else if (!PhoneUtil.isPhoneNumber(binding.usernameEdit.getText().toString().trim())){
			binding.usernameEdit.setError("手机号码格式错误");
		} else if (binding.passwordEdit.getText().toString().trim().equals("")) {
			binding.passwordEdit.setError("请输入密码");
		} else if (binding.passwordEdit.getText().toString().trim().length() < 6) {
			binding.passwordEdit.setError("密码位数不正确，必须大于5位");
		} else if (binding.verificationCodeEdit.getText().toString().trim().equals("")) {
			binding.verificationCodeEdit.setError("请输入验证码");
		} else {
			presenter.userRegister(username, password, verificationCode);
		}
	}
}

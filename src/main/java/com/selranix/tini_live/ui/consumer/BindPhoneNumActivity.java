/*
 * Screen for binding a phone number to the account. The layout calls getVerificationCode and
 * bindPhoneNum. Each of these validates the trimmed edit text and marks the first failing field
 * with an error; only when every check passes does it forward the values to the injected
 * presenter. startCountdown is public and is not called from this class; it runs a one-minute
 * countdown on the code button.
 */
package com.selranix.tini_live.ui.consumer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.timer.SmsCountDownTimer;
import com.selranix.tini_live.binding.ActivityBindPhoneNumBinding;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BaseActivity;
import com.selranix.tini_live.ui.consumer.component.BindPhoneNumComponentImpl;
import com.selranix.tini_live.ui.consumer.di.BindPhoneNumModule;
import com.selranix.tini_live.ui.consumer.presenter.BindPhoneNumPresenter;
import com.selranix.tini_live.util.PhoneUtil;

public class BindPhoneNumActivity extends BaseActivity {
	
	public BindPhoneNumPresenter presenter;
	private ActivityBindPhoneNumBinding binding;

	@Override
	protected void inject(AppComponent appComponent) {
		// Creates a fresh component on each call, wiring the module to this activity before
		// injecting it.
		BindPhoneNumComponentImpl.builder()
            .appComponent(appComponent)
            .module(new BindPhoneNumModule(this))
            .build()
            .inject(this);
	}

	public void bindPhoneNum(View view) {
		String phoneNum = binding.phoneNumEdit.getText().toString().trim();
		String verificationCode = binding.verificationCodeEdit.getText().toString().trim();
		// Checks run in order: empty phone, empty code, then phone format; for example, an empty
		// phone with a filled code flags only the phone field.
		if (binding.phoneNumEdit.getText().toString().trim().equals("")) {
			binding.phoneNumEdit.setError("请输入手机号");
		} else if (binding.verificationCodeEdit.getText().toString().trim().equals("")) {
			binding.verificationCodeEdit.setError("请输入验证码");
		} else if (!PhoneUtil.isPhoneNumber(binding.phoneNumEdit.getText().toString().trim())) {
			binding.phoneNumEdit.setError("手机号码格式错误");
		} else {
			presenter.bindPhoneNum(phoneNum, verificationCode);
		}
	}
	
	/**
	 * 开启短信验证码倒计时
	 */
	public void startCountdown() {
		// A total of 60000 ms in 1000 ms intervals gives sixty one-second ticks; a new timer is
		// created on each call.
		SmsCountDownTimer timer = new SmsCountDownTimer(
				binding.verificationCodeButton, 60000L, 1000L);
		timer.start(); // 开始倒计时
	}

	/**
	 * 获取短信验证码
	 */
	public void getVerificationCode(View view) {
		String phone = binding.phoneNumEdit.getText().toString().trim();
		// The format check is reached only for non-empty input, so an empty field gets the more
		// specific message.
		if (binding.phoneNumEdit.getText().toString().trim().equals("")) {
			binding.phoneNumEdit.setError("请输入手机号");
		} else if (!PhoneUtil.isPhoneNumber(binding.phoneNumEdit.getText().toString().trim())) {
			binding.phoneNumEdit.setError("手机号码格式错误");
		} else {
			presenter.getVerificationCode(phone);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone_num);
		setActionBarTitle("绑定号码", true);
		binding.verificationCodeButton.setText("获取验证码");
	}
}

/*
 * Form for filling in the profile fields the user record lacks. onCreate reads the UserInfo extra
 * and hides the real name, nickname and mobile inputs whose values are already non-empty.
 * personalInformationSubmit validates only the inputs still visible, requires a sex chosen through
 * one of two click handlers, and passes everything to the injected presenter. Fields whose inputs
 * are hidden stay null when submitted.
 */
package com.selranix.tini_live.ui.consumer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.binding.ActivityPerfectInformationBinding;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BaseActivity;
import com.selranix.tini_live.ui.consumer.component.PerfectInformationComponentImpl;
import com.selranix.tini_live.ui.consumer.di.PerfectInformationModule;
import com.selranix.tini_live.ui.consumer.presenter.PerfectInfoFormPresenter;
import com.selranix.tini_live.util.PhoneUtil;

public class PerfectInformationActivity extends BaseActivity {
	
	public PerfectInfoFormPresenter presenter;
	private ActivityPerfectInformationBinding binding;
	private String realName;
	private String mobile;
	private String nickName;
	private String sex;
	private UserInfo userInfo;

	@Override
	protected void inject(AppComponent appComponent) {
		PerfectInformationComponentImpl.builder()
            .appComponent(appComponent)
            .module(new PerfectInformationModule(this))
            .build()
            .inject(this);
	}
	
	/**
	 * Exposes the UserInfo read from the launching intent; it is null before onCreate has run.
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_perfect_information);
		setActionBarTitle("完善信息",false);
		
		// The extra must be present; without it userInfo is null and the logging call on the next
		// line throws.
		userInfo = (UserInfo) this.getIntent().getSerializableExtra("UserInfo");
		Log.i("DataPresenter", userInfo.toString());
		
		// A field counts as known when it is non-null and non-empty; for example, an empty real
		// name with a nickname and a mobile set leaves only the real name input visible.
		if(userInfo.getCRealName() != null && !userInfo.getCRealName().equals("")) {
			binding.realNameEdit.setVisibility(View.GONE);
		}
		if(userInfo.getCNickName() != null && !userInfo.getCNickName().equals("")) {
			binding.nicknameEdit.setVisibility(View.GONE);
		}
		if(userInfo.getCMobile() != null && !userInfo.getCMobile().equals("")) {
			binding.phoneNumberEdit.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 提交个人信息
	 */
	public void personalInformationSubmit(View view) {
		
		// Checks run in the order name, mobile, nickname, and each failure returns early, so at
		// most one field is flagged per tap.
		if(binding.realNameEdit.getVisibility() == View.VISIBLE) {
			realName = binding.realNameEdit.getText().toString().trim();
			if (binding.realNameEdit.getText().toString().trim().equals("")) {
				binding.realNameEdit.setError("请输入姓名");
				return;
			}
		}
		
		if(binding.phoneNumberEdit.getVisibility() == View.VISIBLE) {
			mobile = binding.phoneNumberEdit.getText().toString().trim();
			if (binding.phoneNumberEdit.getText().toString().trim().equals("")) {
				binding.phoneNumberEdit.setError("请输入手机号码");
				return;
			} else if (!PhoneUtil.isPhoneNumber(binding.phoneNumberEdit.getText().toString().trim())) {
				binding.phoneNumberEdit.setError("手机号码格式错误");
				return;
			}
		}
		
		if(binding.nicknameEdit.getVisibility() == View.VISIBLE) {
			nickName = binding.nicknameEdit.getText().toString().trim();
			if (binding.nicknameEdit.getText().toString().trim().equals("")) {
				binding.nicknameEdit.setError("请输入昵称");
				return;
			}
		}
		
		// sex stays null until a sex button is tapped, so submitting without a choice shows a
		// toast and sends nothing.
		if(sex == null || sex.equals("")) {
			ToastUtil.showToast(context, "请选择性别");
		} else {
			presenter.submitPerfectInfo(realName, nickName, mobile, sex);
		}
		
	}
	
	/**
	 * 男
	 */
	public void sexSelectedMan(View view) {
		sex = "1001";
	}
	
	/**
	 * 女
	 */
	public void sexSelectedWoman(View view) {
		sex = "1002";
	}
}

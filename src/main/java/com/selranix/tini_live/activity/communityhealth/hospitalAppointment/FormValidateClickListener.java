/*
 * Checks the name, phone and ID fields of ModifyHospitalInformationActivity and shows the first
 * problem in errorView, or hides errorView when every check passes. Empty fields are checked
 * first, in form order, and only then the phone and ID formats, so a blank ID is reported before a
 * badly formed phone number.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;

import com.selranix.tini_live.util.PhoneUtil;

class FormValidateClickListener implements View.OnClickListener{

	final ModifyHospitalInformationActivity activity;
	
	FormValidateClickListener(ModifyHospitalInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Values are trimmed before each check, so input made only of spaces counts as empty.
		if(activity.nameEdit.getText().toString().trim().equals(""))
		{
			activity.errorView.setVisibility(View.VISIBLE);
			activity.errorView.setText("请填写真实姓名");
		}
		else if(activity.phoneEdit.getText().toString().trim().equals(""))
		{
			activity.errorView.setVisibility(View.VISIBLE);
			activity.errorView.setText("请填写手机号码");
		}
		else if(activity.idEdit.getText().toString().trim().equals(""))
		{
			activity.errorView.setVisibility(View.VISIBLE);
			activity.errorView.setText("请填写身份证号码");
		}
		else if(!PhoneUtil.isPhoneNumber(activity.phoneEdit.getText().toString().trim()))
		{
			activity.errorView.setVisibility(View.VISIBLE);
			activity.errorView.setText("手机号码格式错误");
		}
		else if(!PhoneUtil.isIdCardNumber(activity.idEdit.getText().toString().trim()))
		{
			activity.errorView.setVisibility(View.VISIBLE);
			activity.errorView.setText("身份证号码格式错误");
		}
		else
		{
			activity.errorView.setVisibility(View.GONE);
		}
		
	}

}

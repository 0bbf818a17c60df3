/*
 * Form for editing a patient's name, phone and ID card number. initView only looks up the views.
 * The submit button is handled by FormValidateClickListener, which is given this activity and so
 * can reach the package-private nameEdit, phoneEdit, idEdit and errorView. Nothing is prefilled by
 * this class.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;

public class ModifyHospitalInformationActivity extends BaseActivity {

	// 姓名
	EditText nameEdit;
	// 手机
	EditText phoneEdit;
	// 身份证
	EditText idEdit;
	// 就诊人信息填写错误提示
	TextView errorView;
	// 提交按钮
	private Button submitButton;
	@Override
	protected void initView() {

		nameEdit = (EditText) findViewById(R.id.et_add_patient_name);
		phoneEdit = (EditText) findViewById(R.id.et_add_patient_phonenumber);
		idEdit = (EditText) findViewById(R.id.et_add_patient_id);
		errorView = (TextView) findViewById(R.id.tv_add_patient_info_error);
		submitButton = (Button) findViewById(R.id.btn_submit);
	}

	@Override
	protected void initData() {
		// All validation and submission is done by the listener; this class holds no other logic.
		submitButton.setOnClickListener(new FormValidateClickListener(
														this));

		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_hospital_information);
		setActionBarTitle("修改就诊人", true);
		initView();
		initData();
	}
}

/*
 * Confirmation screen shown after an appointment is booked. initView reads the hospital name and
 * the booked slot from the "HospitalName" and "promisedInfo" extras and shows the hospital, the
 * department, and the date and time. initData makes the complete button run
 * BackToAppointmentListener.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.communityhealth.DoctorOndutyInfo;

public class AppointSuccessActivity extends BaseActivity {
	// 预约成功信息
	private DoctorOndutyInfo appointment = new DoctorOndutyInfo();
	// 医院
	private TextView hospitalView;
	// 科室
	private TextView departmentView;
	// 就诊时间
	private TextView timeView;
	// 完成按钮
	private Button completeButton;

	// 科室名称
	private String hospitalName;

	@Override
	protected void initView() {
		hospitalView = (TextView) findViewById(R.id.tv_hospital_for_medical);
		departmentView = (TextView) findViewById(R.id.tv_department_for_medical);
		timeView = (TextView) findViewById(R.id.tv_medical_time);
		completeButton = (Button) findViewById(R.id.btn_complete);

		// Both extras must be present. A missing "promisedInfo" replaces the default object with
		// null, and the lines below then throw.
		hospitalName = (String) getIntent().getSerializableExtra("HospitalName");
		appointment = (DoctorOndutyInfo) getIntent()
				.getSerializableExtra("promisedInfo");

		hospitalView.setText(hospitalName);
		departmentView.setText(appointment.getDEPT_NAME());
		// Date and time slot are joined with two spaces.
		timeView.setText(appointment.getHB_DATE() + "  "+ appointment.getFDSJ());
	}

	@Override
	protected void initData() {
		completeButton.setOnClickListener(new BackToAppointmentListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appoint_success);
		setActionBarTitle("预约成功", false);
		initView();
		initData();
	}
}

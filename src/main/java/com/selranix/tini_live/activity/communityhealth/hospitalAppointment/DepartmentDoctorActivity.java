/*
 * Lists the doctors on duty in one department. onCreate takes the page title from the "DeptName"
 * extra, and the hospital and department code from "HospitaInfo" and "DeptCode", before initView
 * fetches the doctor list straight away. DoctorLoadCallback handles the DoctorInfo response and
 * DoctorItemClickListener handles item clicks; both are given this activity.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.os.Bundle;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.communityhealth.adapter.DepartmentDoctorAdapter;
import com.selranix.tini_live.entity.communityhealth.AvailableHospitalListInfo;
import com.selranix.tini_live.api.TiniHospitalApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;

/**
 * 科室医生列表
 */
public class DepartmentDoctorActivity extends BaseActivity {

	// 进度条
	SmoothProgressBar progressBar;
	ListView doctorList;
	// 科室医生列表适配器
	DepartmentDoctorAdapter doctorAdapter;

	// 当前可用于查询的医院基本信息
	AvailableHospitalListInfo hospitalInfo;
	// 当前可用于查询科室信息
	String deptCode;

	@Override
	protected void initView() {
		progressBar = (SmoothProgressBar) findViewById(R.id.progress);
		doctorList = (ListView) findViewById(R.id.lv_department_doctors);
		loadDoctors();
	}

	@Override
	protected void initData() {
		doctorList.setOnItemClickListener(new DoctorItemClickListener(this));
	}

	public void loadDoctors() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Same parameter shape as the department request, but with DeptCode taken from the
		// launching intent; the doctor code stays empty.
		params.put("RequestType", "DoctorInfo");
		params.put("HospitalCode", hospitalInfo.getHosNum());
		// If the intent had no "DeptCode", getStringExtra returns null, and null is put into the
		// map.
		params.put("DeptCode", deptCode);
		params.put("DoctorCode", "");

		TiniHospitalApi.getOnDutyInfo(params, new DoctorLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_department_doctor);
		setActionBarTitle(getIntent().getStringExtra("DeptName"), true);
		// Read before initView because loadDoctors uses both values.
		hospitalInfo = (AvailableHospitalListInfo) getIntent()
				.getSerializableExtra("HospitaInfo");
		deptCode = getIntent().getStringExtra("DeptCode");
		initView();
		initData();
	}
}

/*
 * Entry screen for booking: it lists hospitals that accept appointments and links to the user's
 * existing bookings. initView starts the hospital request with AvailableHospitalLoadCallback as
 * soon as the views are found. initData then attaches the bookings link listener and the hospital
 * item listener, each constructed with this activity.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.communityhealth.adapter.HospitalListAdapter;
import com.selranix.tini_live.api.TiniHospitalApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * 可预约医院列表
 */
public class HospitalAppointmentActivity extends BaseActivity {
	SmoothProgressBar progressBar;
	// 可预约医院列表
	ListView hospitalList;
	// 可预约医院提示
	TextView availableHint;
	// 预约记录
	private LinearLayout appointmentLayout;
	// 适配器
	HospitalListAdapter hospitalAdapter;

	@Override
	protected void initView() {
		progressBar = (SmoothProgressBar) findViewById(R.id.progress);
		availableHint = (TextView) findViewById(R.id.tv_hospital_available);
		appointmentLayout = (LinearLayout) findViewById(R.id.layout_have_appointment);
		hospitalList = (ListView) findViewById(R.id.lv_hospital);
		// The request goes out before initData attaches the listeners. progressBar, availableHint,
		// hospitalList and hospitalAdapter are package-private, so the callback built with this
		// activity can reach them.
		TiniHospitalApi.getHospital(new AvailableHospitalLoadCallback(this));
	}

	@Override
	protected void initData() {
		appointmentLayout
				.setOnClickListener(new PersonalAppointmentClickListener(this));
		hospitalList.setOnItemClickListener(new HospitalItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_appointment);
		setActionBarTitle("挂号预约", true);
		initView();
		initData();
	}
}

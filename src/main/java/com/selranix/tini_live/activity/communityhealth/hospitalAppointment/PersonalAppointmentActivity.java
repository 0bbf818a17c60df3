/*
 * Lists the current user's appointment records. initView requests them by the user's id as soon as
 * the views are found, and PersonalAppointmentLoadCallback handles the response.
 * appointmentAdapter, tipView and progressBar are package-private, so that callback, built with
 * this activity, can reach them. initData attaches nothing.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.communityhealth.adapter.PersonalAppointmentAdapter;
import com.selranix.tini_live.api.TiniHospitalApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;

/**
 * 我的预约
 */
public class PersonalAppointmentActivity extends BaseActivity {

	// 进度条
	SmoothProgressBar progressBar;
	// 我的预约记录
	ListView appointmentList;
	PersonalAppointmentAdapter appointmentAdapter;
	// 没有就诊记录提示信息
	TextView tipView;

	@Override
	protected void initView() {
		progressBar = (SmoothProgressBar) findViewById(R.id.progress);
		appointmentList = (ListView) findViewById(R.id.lv_my_appointment);
		tipView = (TextView) findViewById(R.id.tv_tip_info);
		loadAppointments();
	}

	@Override
	protected void initData() {

	}

	public void loadAppointments() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The user id is sent under "CID", while the card list request uses "CId", so the key's
		// case differs between requests.
		params.put("CID", userInfo.getId());
		TiniHospitalApi
				.getBespokeList(params, new PersonalAppointmentLoadCallback(
						this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_appointment);
		setActionBarTitle("我的预约", true);
		initView();
		initData();
	}
}

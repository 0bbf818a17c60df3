/*
 * Shows the user's patient cards at one hospital and links to adding a new one. initView only
 * finds the views and reads the hospital. The list is fetched in onResume rather than onCreate, so
 * it loads on first display and again each time the screen returns to the foreground, for example
 * after adding a card. HospitalCardLoadCallback receives the result.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.communityhealth.AvailableHospitalListInfo;
import com.selranix.tini_live.entity.communityhealth.PatientCardInfo;
import com.selranix.tini_live.api.TiniHospitalApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

public class HospitalCardListActivity extends BaseActivity {

	// 进度条
	SmoothProgressBar progressBar;
	// 就诊卡列表
	ListView cardList;
	// 添加就诊卡
	private RelativeLayout addCardLayout;
	// 就诊卡列表
	List<PatientCardInfo> cards;
	// 当前可预约的医院
	AvailableHospitalListInfo hospitalInfo;

	@Override
	protected void initView() {

		progressBar = (SmoothProgressBar) findViewById(R.id.progress);
		addCardLayout = (RelativeLayout) findViewById(R.id.layout_add_card);
		cardList = (ListView) findViewById(R.id.lv_hospital_card);
		hospitalInfo = (AvailableHospitalListInfo) getIntent().getSerializableExtra(
				"HospitaInfo");
	}

	@Override
	protected void initData() {
		addCardLayout.setOnClickListener(new AddHospitalCardClickListener(this));
		cardList.setOnItemClickListener(new PatientCardItemClickListener(this));
	}
	
	/**
	 * 获取就诊卡列表
	 */
	private void loadCards(){
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Only the hospital id and the user id carry values; the card type, card number, remark
		// and name fields are sent empty.
		params.put("HosCardType", "");
		params.put("Hos_Id", String.valueOf(hospitalInfo.getH_Hos_Id()));
		// userInfo is not declared in this class; it is inherited from BaseActivity.
		params.put("CId", userInfo.getId());
		params.put("HosCardNum","");
		params.put("Remark", "");
		params.put("SName", "");
		TiniHospitalApi.getCustomerCard(params, new HospitalCardLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_card_list);
		setActionBarTitle("就诊卡", true);
		initView();
		initData();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Existing entries are cleared before each reload. The null-and-size check makes this do
		// nothing before the first load.
		if (cards != null && cards.size() > 0) {
			cards.clear();
		}
		// onResume runs after onCreate, so hospitalInfo is already set when loadCards reads it.
		loadCards();
	}

}

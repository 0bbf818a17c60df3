/*
 * Fills the hospital list of HospitalAppointmentActivity from a web-service reply. On success the
 * returned list is wrapped in a new HospitalListAdapter, which replaces any earlier adapter on
 * hospitalList. On failure the error is toasted and a fixed hint says that no hospital is open for
 * booking. The progress bar is hidden in onFinish, which does not call super.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;

import com.selranix.tini_live.activity.communityhealth.adapter.HospitalListAdapter;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.AvailableHospitalListInfo;

import java.util.List;

class AvailableHospitalLoadCallback extends EntityCallback<List<AvailableHospitalListInfo>>{

	final HospitalAppointmentActivity activity;
	
	AvailableHospitalLoadCallback(HospitalAppointmentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(WebServiceResultEntity result) {	
		List<AvailableHospitalListInfo> hospitals = (List<AvailableHospitalListInfo>) result.getResult();
		activity.hospitalAdapter = new HospitalListAdapter(activity.context,hospitals);
		activity.hospitalList.setAdapter(activity.hospitalAdapter);
	}
	
	@Override
	public void onFailure(String strMsg) {
		super.onFailure(strMsg);
		ToastUtil.showToast(activity.context, strMsg);
		activity.availableHint.setText("目前没有可预约的医院");
	}
	
	@Override
	public void onFinish() {
		activity.progressBar.setVisibility(View.GONE);
	}

}

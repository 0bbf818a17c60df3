/*
 * Loads the doctor list of one department into DepartmentDoctorActivity. A non-empty result
 * becomes a new DepartmentDoctorAdapter on doctorList and is also kept in doctorAdapter. A null or
 * empty result changes nothing on screen, so any earlier adapter stays in place. Failures are
 * toasted, and the progress bar is hidden on finish.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;

import com.selranix.tini_live.activity.communityhealth.adapter.DepartmentDoctorAdapter;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.DepartmentDoctorListInfo;

import java.util.List;

class DoctorLoadCallback extends EntityCallback<List<DepartmentDoctorListInfo>>{

	final DepartmentDoctorActivity activity;
	
	DoctorLoadCallback(DepartmentDoctorActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(WebServiceResultEntity result) {	
		List<DepartmentDoctorListInfo> doctors = (List<DepartmentDoctorListInfo>) result.getResult();
		if(doctors != null && doctors.size() > 0)
		{
			activity.doctorAdapter = new DepartmentDoctorAdapter(activity.context,doctors);
			activity.doctorList.setAdapter(activity.doctorAdapter);
		}
	}
	
	@Override
	public void onFailure(String strMsg) {
		super.onFailure(strMsg);
		ToastUtil.showToast(activity.context, strMsg);
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.progressBar.setVisibility(View.GONE);
	}

}

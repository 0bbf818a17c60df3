/*
 * Loads the user's appointments into PersonalAppointmentActivity, showing the progress bar on
 * start and hiding it on finish. A non-empty list hides the tip view and binds a new
 * PersonalAppointmentAdapter. An empty or null list shows the tip view instead and leaves any
 * earlier adapter bound.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;

import com.selranix.tini_live.activity.communityhealth.adapter.PersonalAppointmentAdapter;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.PersonalAppointmentInfo;

import java.util.List;

class PersonalAppointmentLoadCallback extends EntityCallback<List<PersonalAppointmentInfo>>{

	final PersonalAppointmentActivity activity;
	
	PersonalAppointmentLoadCallback(PersonalAppointmentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onSuccess(WebServiceResultEntity result) {	
		List<PersonalAppointmentInfo> personalAppointment = (List<PersonalAppointmentInfo>) result.getResult();
		if(personalAppointment != null && personalAppointment.size() > 0)
		{
			activity.tipView.setVisibility(View.GONE);
			activity.appointmentAdapter = new PersonalAppointmentAdapter(activity,personalAppointment);
			activity.appointmentList.setAdapter(activity.appointmentAdapter);
		}
		else
		{
			activity.tipView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onFailure(String strMsg) {
		// Unlike the other callbacks here, this does not call super.onFailure and does not touch
		// the tip view, so after a failure the tip keeps whatever visibility it already had.
		ToastUtil.showToast(activity.context, strMsg);
	}
	
	@Override
	public void onFinish() {
		activity.progressBar.setVisibility(View.GONE);
	}

}

/*
 * Receives the on-duty slots for one half-day, sorts them by start time with TimeComparator, and
 * opens DoctorOndutyDialog with them, the tapped period and the adapter's dialogHelper. A progress
 * dialog covers the request from onStart until onFinish.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import com.selranix.tini_live.dialog.DoctorOndutyDialog;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.DoctorOndutyInfo;
import com.selranix.tini_live.net.EntityCallback;

import java.util.Collections;
import java.util.List;

class DoctorOnDutyCallback extends EntityCallback<List<DoctorOndutyInfo>>{

	final DoctorOnDutyClickListener owner;
	
	DoctorOnDutyCallback(DoctorOnDutyClickListener self){
		owner = self;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		owner.owner.activity.showProgressDialog("获取中...");
	}

	@Override
	public void onSuccess(WebServiceResultEntity response) {
		List<DoctorOndutyInfo> infos = (List<DoctorOndutyInfo>) response
				.getResult();
		// Sorts in place, so the list from the response, now in time order, is the one handed to
		// the dialog.
		Collections.sort(infos, new TimeComparator(owner.owner));
		new DoctorOndutyDialog(owner.owner.activity, owner.period, infos,owner.owner.dialogHelper).show();
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		owner.owner.activity.dismissProgressDialog();
	}
	
}

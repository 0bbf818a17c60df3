/*
 * Click handler for one row's cancel button. It keeps that row's appointment and asks for
 * confirmation in a dialog: the confirm listener sends the cancel request, and the negative
 * listener does nothing.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.view.View;

import com.selranix.tini_live.entity.communityhealth.PersonalAppointmentInfo;

class CancelAppointmentListener implements View.OnClickListener {
	
	final PersonalAppointmentAdapter owner;
	PersonalAppointmentInfo appointment;

	public CancelAppointmentListener(PersonalAppointmentAdapter self,PersonalAppointmentInfo item) {
		owner = self;
		this.appointment = item;
	}

	@Override
	public void onClick(View v){
		owner.activity.showDialogWithButtons("提示", "确定取消预约？",
				"取消",new CancelDialogNegativeListener(this),
				"确定", new CancelDialogConfirmListener(this));
	}

}

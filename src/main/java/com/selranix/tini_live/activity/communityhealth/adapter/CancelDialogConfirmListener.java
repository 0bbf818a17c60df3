/*
 * Builds and sends the cancel request when the user confirms the dialog. Most parameters are
 * copied from the appointment held by the owning CancelAppointmentListener. OPERATE_TYPE is fixed
 * to "1", and HB_TIME and FLOW_NO are sent as empty strings.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.content.DialogInterface;

import com.selranix.tini_live.api.TiniHospitalApi;

import java.util.HashMap;

class CancelDialogConfirmListener implements DialogInterface.OnClickListener {

	final CancelAppointmentListener owner;
	
	CancelDialogConfirmListener(CancelAppointmentListener self){
		owner = self;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("HID", owner.appointment.getHID());
		params.put("ID_NO", owner.appointment.getID_NO());
		params.put("CARD_NO", owner.appointment.getPATIENT_ID());
		params.put("PATIENT_NAME", owner.appointment.getPATIENT_NAME());
		params.put("PATIENT_ID", owner.appointment.getPATIENT_ID());
		params.put("DEPT_CODE", owner.appointment.getDEPT_CODE());
		params.put("DEPT_NAME", owner.appointment.getDEPT_NAME());
		params.put("DOCTOR_CODE", owner.appointment.getDOCTOR_CODE());
		params.put("DOCTOR_NAME",owner.appointment.getDOCTOR_NAME());
		params.put("HB_DATE", owner.appointment.getHB_DATE());
		params.put("HB_TIME", "");
		params.put("AM_PM", owner.appointment.getAM_PM());
		params.put("OPERATE_TYPE", "1");
		params.put("FLOW_NO", "");
		params.put("FDSJ", owner.appointment.getFDSJ());
		params.put("TRADE_NO", owner.appointment.getTRADE_NO());
		params.put("HospitalCode", owner.appointment.getHospitalCode());
		params.put("HospitalName", owner.appointment.getHospitalName());
		params.put("H_Bespoke_Id", owner.appointment.getH_Bespoke_Id());
		// CID comes from the user that PersonalAppointmentAdapter loaded when it was constructed,
		// not from the appointment itself.
		params.put("CID", owner.owner.user.getId());
		// The callback gets this listener so it can walk back to the appointment and the adapter
		// when the reply arrives.
		TiniHospitalApi.registrationOperate(params,new CancelAppointmentCallback(this));
	}
	
}

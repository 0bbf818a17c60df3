/*
 * Handles the reply to an appointment submission from PromiseActivity, showing a progress dialog
 * in onStart and dismissing it in onFinish. A result code of "0000" opens the success screen with
 * the hospital name and the chosen duty slot. Any other code toasts the result's error message, a
 * missing result toasts the service message, and a transport failure toasts its text.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.content.Intent;

import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.AppointmentResultInfo;

class AppointmentSubmitCallback extends EntityCallback<AppointmentResultInfo>{

	final PromiseActivity activity;
	
	AppointmentSubmitCallback(PromiseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showProgressDialog("提交中...");
	}
	@Override
	public void onSuccess(WebServiceResultEntity result) {	
		AppointmentResultInfo appointmentResult = (AppointmentResultInfo) result.getResult();
		if(appointmentResult != null && !appointmentResult.equals(""))
		{
			// Only the exact code "0000" leads to the success screen; every other code, including
			// an empty one, goes to the toast branch.
			if(appointmentResult.getResultValue().equals("0000"))
			{
				Intent appointmentSuccIntent = new Intent(activity,AppointSuccessActivity.class);
				appointmentSuccIntent.putExtra("HospitalName", activity.hospitalInfo.getHosName());
				appointmentSuccIntent.putExtra("promisedInfo", activity.doctorDutyInfo);
				activity.startActivity(appointmentSuccIntent);
			}
			else
			{
				ToastUtil.showToast(activity.context, appointmentResult.getErrorMsg());
			}
		}
		else
		{
			ToastUtil.showToast(activity.context, result.getMsgInfo());
		}
	}
	
	@Override
	public void onFailure(String strMsg) {
		super.onFailure(strMsg);
		ToastUtil.showToast(activity.context,strMsg);
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissProgressDialog();
	}
}

/*
 * Handles the server reply to the appointment-cancel request sent by CancelDialogConfirmListener.
 * It reaches the list adapter through the owner chain (confirm listener, then click listener, then
 * PersonalAppointmentAdapter). A progress dialog is shown in onStart and hidden in onFinish. After
 * a successful cancel it updates the matching appointment in place and refreshes the list, so the
 * row changes without a reload.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.AppointmentResultInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class CancelAppointmentCallback extends EntityCallback<AppointmentResultInfo>{

	final CancelDialogConfirmListener owner;
	
	CancelAppointmentCallback(CancelDialogConfirmListener self){
		owner = self;
	}
	
	@Override
	public void onStart() {
		owner.owner.owner.activity.showProgressDialog("提交中...");
	}

	@Override
	public void onSuccess(WebServiceResultEntity response) {
		
		AppointmentResultInfo result = (AppointmentResultInfo) response.getResult();
		// Without a result object, the response's own message is shown instead.
		if(result==null ||result.equals("")){
			ToastUtil.showToast(owner.owner.owner.activity, response.getMsgInfo());
		}else{
			if(result.getResultValue().equals("0000")){
				ToastUtil.showToast(owner.owner.owner.activity, "取消预约成功");
				// Matches on TRADE_NO and sets each matching entry to 1002, which
				// PersonalAppointmentAdapter shows as the cancelled label in place of the cancel
				// button.
				for(int i=0;i<owner.owner.owner.appointments.size();i++){
					String id = owner.owner.owner.appointments.get(i).getTRADE_NO();
					if(owner.owner.appointment.getTRADE_NO().equals(id)){
						owner.owner.owner.appointments.get(i).setBespokeType("1002");
					}
				}
				// Redraws the rows so the changed status appears at once.
				owner.owner.owner.notifyDataSetChanged();
			}else{
				ToastUtil.showToast(owner.owner.owner.activity, result.getErrorMsg());
			}
		}	
	}

	@Override
	public void onFailure(String errorMsg) {
		super.onFailure(errorMsg);
		ToastUtil.showToast(owner.owner.owner.activity, errorMsg);
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		owner.owner.owner.activity.dismissProgressDialog();
	}
}

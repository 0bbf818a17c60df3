/*
 * Reports the result of adding a hospital card and reaches AddHospitalCardActivity through the
 * listener that sent the request; a progress dialog stays up from start to finish.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

/**
 * 添加就诊卡的回调
 */
class SubmitCardCallback extends EntityCallback<String>{
	final SubmitCardClickListener listener;
	SubmitCardCallback(SubmitCardClickListener listener){
		this.listener= listener;
	}
	@Override
	public void onStart() {
		super.onStart();
		listener.activity.showProgressDialog("提交中...");
	}
	@Override
	public void onSuccess(WebServiceResultEntity entity) {
		// A reply object of "false" means the server refused the card, so its message is shown and
		// the page stays open; any other reply closes the page.
		if(entity.getObj()!=null && entity.getObj().equals("false")){
			ToastUtil.showToast(listener.activity.context, entity.getMsgInfo());
		}else{
			ToastUtil.showToast(listener.activity.context, "添加成功");
			listener.activity.finish();
		}		
	}
	@Override
	public void onFailure(String strMsg) {
		super.onFailure(strMsg);
		ToastUtil.showToast(listener.activity.context, strMsg);
	}
	@Override
	public void onFinish() {
		super.onFinish();
		listener.activity.dismissProgressDialog();
	}
}

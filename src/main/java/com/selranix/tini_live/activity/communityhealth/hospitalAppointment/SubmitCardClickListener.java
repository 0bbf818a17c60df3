/*
 * Checks the card number typed on AddHospitalCardActivity and sends it, with the selected card
 * type and the hospital's details, to the add-card service; SubmitCardCallback handles the reply.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;

import com.selranix.tini_live.api.TiniHospitalApi;
import com.selranix.tini_live.net.ToastUtil;

import java.util.HashMap;

/**
 * 添加就诊卡的点击事件
 */
class SubmitCardClickListener implements View.OnClickListener{
	final AddHospitalCardActivity activity;
	SubmitCardClickListener(AddHospitalCardActivity activity){
		this.activity =activity;
	}
	@Override
	public void onClick(View arg0) {
		// The trimmed number is kept in cardTypeName; blank input stops here with a toast.
		activity.cardTypeName = activity.cardNumberEdit.getText().toString().trim();
		if(activity.cardTypeName.equals("")){
			ToastUtil.showToast(activity.context, "请填写就诊卡卡号");
		}else{
			HashMap<String,Object> params = new HashMap<String,Object>();
			params.put("Hos_Id", activity.hospitalId);
			params.put("CId", activity.userInfo.getId());
			// selectedCard is set by CardTypeClickListener when a card type is tapped.
			params.put("HosCardType", activity.selectedCard.getSTypeCode());
			// The number is stored wrapped in ";" and "?", and PromiseActivity strips the first
			// and last characters to show it, turning ";12345?" back into "12345".
			params.put("HosCardNum", ";"+activity.cardTypeName+"?");
			params.put("Remark", "");
			params.put("STypeName", activity.selectedCard.getSTypeName());
			params.put("STypeCode", activity.selectedCard.getSTypeCode());
			params.put("ProviceName", activity.hospitalInfo.getProviceName());
			params.put("CityName", activity.hospitalInfo.getCityName());
			params.put("HosName", activity.hospitalInfo.getHosName());
			TiniHospitalApi.addCustomerCard(params, new SubmitCardCallback(this));
		}
	}
	
}

/*
 * Builds the delete-card request for one bound row when its delete button is clicked. The hospital
 * id, card type and card number come from the card, and the customer id comes from the adapter's
 * loaded user. The request goes out with a DeleteCardCallback that reads the adapter and position
 * back from this listener.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.view.View;

import com.selranix.tini_live.entity.communityhealth.PatientCardInfo;
import com.selranix.tini_live.api.TiniHospitalApi;

import java.util.HashMap;

/**
 * @Description: 删除就诊卡按钮点击监听
 */
class DeleteCardClickListener implements View.OnClickListener {

	final PatientCardInfo card;
	final int position;
	final PatientCardAdapter2 adapter;
	
	/**
	 * 构造
	 * 
	 * @param card      卡片数据集
	 * @param position  卡片位置
	 * @param adapter   当前卡片Adapter
	 */
	DeleteCardClickListener(PatientCardAdapter2 adapter, PatientCardInfo card, int position) {
		this.adapter = adapter;
		this.card = card;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("Hos_Id", card.getHos_Id());
		params.put("CId", adapter.user.getId());
		params.put("HosCardType", card.getHosCardType());
		params.put("HosCardNum", card.getHosCardNum());
		// The remaining keys are always sent, each with an empty string value.
		params.put("Remark", "");
		params.put("STypeName", "");
		params.put("STypeCode", "");
		params.put("ProviceName", "");
		params.put("CityName", "");
		params.put("HosName", "");
		
		TiniHospitalApi.deleteCustomerCard(params, new DeleteCardCallback(this));
	}
}

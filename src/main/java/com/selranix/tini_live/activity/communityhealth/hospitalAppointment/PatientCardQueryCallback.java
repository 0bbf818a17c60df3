/*
 * Fetches the patient cards for PromiseActivity and uses the first one as the card for the
 * appointment, showing its number. With no cards, the view shows a prompt to add a card instead,
 * and patientCardInfo keeps its earlier value, which ConfirmCardClickListener checks for null.
 * Failures are toasted, and the progress bar is hidden on finish.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.util.Log;
import android.view.View;

import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.PatientCardInfo;

import java.util.List;

class PatientCardQueryCallback extends EntityCallback<List<PatientCardInfo>>{

	final PromiseActivity activity;
	
	PatientCardQueryCallback(PromiseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(WebServiceResultEntity result) {	
		List<PatientCardInfo> patientCardInfos = (List<PatientCardInfo>) result.getResult();
		if(patientCardInfos != null && patientCardInfos.size() > 0)
		{		
			activity.patientCardInfo = patientCardInfos.get(0);
			String cardNumber = activity.patientCardInfo.getHosCardNum();
			Log.i("hospitalCardList", cardNumber);
			// drop the first and last character around the card number
			cardNumber = cardNumber.substring(1, cardNumber.length()-1);
			activity.hospitalCardNumView.setText(cardNumber);
		}
		else
		{
			activity.hospitalCardNumView.setText("添加就诊卡");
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
		activity.progressBar.setVisibility(View.GONE);
	}
}

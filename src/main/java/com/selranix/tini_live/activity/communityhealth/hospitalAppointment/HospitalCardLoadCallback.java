/*
 * Loads the patient cards shown by HospitalCardListActivity. A non-empty result is stored in
 * activity.cards and bound to cardList through a PatientCardAdapter2, which also gets the
 * activity. A null or empty result is stored the same way but leaves the list view unchanged.
 * Failures are toasted, and the progress bar is hidden on finish.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;

import com.selranix.tini_live.activity.communityhealth.adapter.PatientCardAdapter2;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.PatientCardInfo;

import java.util.List;

class HospitalCardLoadCallback extends EntityCallback<List<PatientCardInfo>>{

	final HospitalCardListActivity activity;
	
	HospitalCardLoadCallback(HospitalCardListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(WebServiceResultEntity result) {
		activity.cards = (List<PatientCardInfo>) result.getResult();
		if(activity.cards != null && activity.cards.size() > 0)
		{
			PatientCardAdapter2 cardAdapter = new PatientCardAdapter2(activity.cards,activity);
			activity.cardList.setAdapter(cardAdapter);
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

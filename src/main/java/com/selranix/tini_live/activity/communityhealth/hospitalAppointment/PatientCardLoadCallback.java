/*
 * Loads the card types available in AddHospitalCardActivity and preselects the first one. With a
 * single card type the chooser layout is hidden, since there is nothing to pick; with two or more
 * it is shown and filled through a PatientCardAdapter. A null or empty result selects nothing.
 * Failures are toasted, and the progress bar is hidden on finish.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;

import com.selranix.tini_live.activity.communityhealth.adapter.PatientCardAdapter;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.PatientCardInfo;

import java.util.List;

class PatientCardLoadCallback extends EntityCallback<List<PatientCardInfo>>{

	final AddHospitalCardActivity activity;
	
	PatientCardLoadCallback(AddHospitalCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(WebServiceResultEntity result) {
		activity.cards = (List<PatientCardInfo>) result.getResult();
		if(activity.cards != null && activity.cards.size() > 0)
		{
			// Example: a reply with three cards selects cards.get(0), shows its type name, and
			// lists all three in the grid.
			activity.selectedCard = activity.cards.get(0);
			activity.cardTypeView.setText(activity.selectedCard.getSTypeName());
			if(activity.cards.size() == 1)
			{
				activity.cardTypeLayout.setVisibility(View.GONE);
			}
			else
			{
				activity.cardTypeLayout.setVisibility(View.VISIBLE);
				activity.cardAdapter = new PatientCardAdapter(activity.cards,activity.context);
				activity.cardTypeGrid.setAdapter(activity.cardAdapter);
			}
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

/*
 * Records the card type tapped in AddHospitalCardActivity's list and shows its name in the card
 * type view, so that SubmitCardClickListener later sends that type's code and name.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择就诊卡的类型
 */
class CardTypeClickListener implements AdapterView.OnItemClickListener{
	final AddHospitalCardActivity activity;
	CardTypeClickListener(AddHospitalCardActivity context){
		this.activity = context;
}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// The position indexes activity.cards directly, so the list rows must be in the same order
		// as that list.
		activity.selectedCard = activity.cards.get(position);
		activity.cardTypeView.setText(activity.selectedCard.getSTypeName());
	}
	
}

/*
 * Returns the tapped patient card to the screen that started the card list for a result, such as
 * PromiseActivity through HospitalCardSelectClickListener. The card goes in the "patientCardInfo"
 * extra with RESULT_OK, and the list closes at once.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.entity.communityhealth.PatientCardInfo;

class PatientCardItemClickListener implements AdapterView.OnItemClickListener{

	final HospitalCardListActivity activity;
	
	PatientCardItemClickListener(HospitalCardListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		PatientCardInfo patientCard = (PatientCardInfo)parent.getAdapter().getItem(position);
		Intent intent = new Intent();
		intent.putExtra("patientCardInfo", patientCard);
		activity.setResult(Activity.RESULT_OK,intent);
		activity.finish();
	}

}

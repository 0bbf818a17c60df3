/*
 * List item handler for DoctorOndutyDialog. It looks up the doctor at the clicked position and
 * ignores the click when getKYYRS() is empty or "0". Otherwise it reports the doctor to the
 * dialog's listener and cancels the dialog.
 */
package com.selranix.tini_live.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.entity.communityhealth.DoctorOndutyInfo;

class DoctorItemClickListener implements AdapterView.OnItemClickListener {
	final DoctorOndutyDialog dialog;
	
	DoctorItemClickListener(DoctorOndutyDialog dialog){
		this.dialog=dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
        DoctorOndutyInfo doctor = dialog.doctors.get(position);
        if (doctor.getKYYRS().equals("") || doctor.getKYYRS().equals("0")) {
            return;
        }
        dialog.listener.onDoctorSelected(doctor);
        dialog.cancel();
	}
}

/*
 * Handles a tap in the hospital list by storing the tapped AvailableHospitalListInfo in the
 * activity and starting its patient-card check.
 */
package com.selranix.tini_live.activity.communityhealth.inquireReport;

import com.selranix.tini_live.entity.communityhealth.AvailableHospitalListInfo;

class HospitalItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final GetHospitalsListActivity activity;
    HospitalItemClickListener(GetHospitalsListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        // This assignment must come before checkPatientCard, which reads selectedHospital to build
        // its request.
        activity.selectedHospital= (AvailableHospitalListInfo) parent.getAdapter().getItem(position);
        activity.checkPatientCard();
    }
}

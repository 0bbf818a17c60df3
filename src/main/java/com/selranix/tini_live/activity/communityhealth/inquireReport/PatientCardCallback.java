/*
 * Handles the patient-card lookup sent by GetHospitalsListActivity.checkPatientCard, showing a
 * progress dialog in onStart and dismissing it in onFinish. When at least one card exists, it
 * opens InspectionReportListActivity for the selected hospital and leaves the hospital list open.
 * When none exists, it opens AddHospitalCardActivity with the same hospital and closes the
 * hospital list.
 */
package com.selranix.tini_live.activity.communityhealth.inquireReport;

import android.content.Intent;

import com.selranix.tini_live.activity.communityhealth.hospitalAppointment.AddHospitalCardActivity;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.PatientCardInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

/**
 * 获取建档信息
 */
class PatientCardCallback extends EntityCallback<List<PatientCardInfo>> {
    final GetHospitalsListActivity activity;

    PatientCardCallback(GetHospitalsListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgressDialog("数据获取中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        List<PatientCardInfo> cards=(List<PatientCardInfo>) entity.getResult();
        // A null result counts the same as having no card.
        if(cards!=null && cards.size()>0){
            Intent intent=new Intent(activity, InspectionReportListActivity.class);
            // Passed under the HospitaInfo key, which InspectionReportListActivity reads with
            // getSerializableExtra.
            intent.putExtra("HospitaInfo",activity.selectedHospital);
            activity.startActivity(intent);
        }else{
            Intent intent=new Intent(activity, AddHospitalCardActivity.class);
            intent.putExtra("HospitaInfo",activity.selectedHospital);
            activity.startActivity(intent);
            // finish removes the hospital list, so leaving the card-registration screen does not
            // return to it.
            activity.finish();
        }
    }

    @Override
    public void onFailure(String error) {
        super.onFailure(error);
        ToastUtil.showToast(activity.context,error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissProgressDialog();
    }
}

/*
 * Receives the hospital list for GetHospitalsListActivity and binds it through a new
 * HospitalListAdapter. Errors are shown as a toast, and the progress bar is hidden when the
 * request finishes.
 */
package com.selranix.tini_live.activity.communityhealth.inquireReport;

import android.view.View;

import com.selranix.tini_live.activity.communityhealth.adapter.HospitalListAdapter;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.AvailableHospitalListInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

/**
 * 医院信息回调
 */
class HospitalsListCallback extends EntityCallback<List<AvailableHospitalListInfo>> {
    final GetHospitalsListActivity activity;
    HospitalsListCallback(GetHospitalsListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        // The result goes to the adapter as returned, with no null or size check like the one in
        // the detail callback.
        List<AvailableHospitalListInfo> list=(List<AvailableHospitalListInfo>) entity.getResult();
        activity.adapter=new HospitalListAdapter(activity.context,list);
        activity.hospitalList.setAdapter(activity.adapter);
    }

    @Override
    public void onFailure(String error) {
        super.onFailure(error);
        ToastUtil.showToast(activity.context,error);
    }

    @Override
    public void onFinish() {
        // Only the progress bar is hidden here; the base onFinish is not invoked.
        activity.progressBar.setVisibility(View.GONE);
    }
}

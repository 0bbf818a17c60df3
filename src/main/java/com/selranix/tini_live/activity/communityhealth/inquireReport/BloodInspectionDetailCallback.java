/*
 * Handles the reply to the lab-detail request sent by BloodInspectionDetailReportActivity. On
 * success it builds an InspectionDetailAdapter from the returned rows and binds it to the
 * activity's list, or hides the list when nothing came back. On failure it shows the error as a
 * toast, and onFinish hides the progress bar. It writes the activity's package-private fields
 * directly, so those views must be looked up before the request is sent.
 */
package com.selranix.tini_live.activity.communityhealth.inquireReport;

import android.view.View;

import com.selranix.tini_live.activity.communityhealth.adapter.inspection.InspectionDetailAdapter;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.InspectionReportDetailInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class BloodInspectionDetailCallback extends EntityCallback<List<InspectionReportDetailInfo>> {
    final BloodInspectionDetailReportActivity activity;

    BloodInspectionDetailCallback(BloodInspectionDetailReportActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        List<InspectionReportDetailInfo> inspectionDetailInfoList=(List<InspectionReportDetailInfo>) entity.getResult();
        // A null result and an empty list are treated alike: the list view is hidden instead of
        // being bound to an empty adapter.
        if(inspectionDetailInfoList!=null && inspectionDetailInfoList.size()>0) {
            activity.adapter = new InspectionDetailAdapter(activity.context, inspectionDetailInfoList);
            activity.reportList.setAdapter(activity.adapter);
        }else{
            activity.reportList.setVisibility(View.GONE);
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
        activity.progressBar.setVisibility(View.GONE);
    }
}

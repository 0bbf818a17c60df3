/*
 * Opens BloodInspectionDetailReportActivity for the tapped report. It passes the report's test
 * info, report time and sample number as the reportTitle, inspectionDate and inspectionItemNo
 * extras, which the detail screen reads in initView.
 */
package com.selranix.tini_live.activity.communityhealth.inquireReport;

import android.content.Intent;

import com.selranix.tini_live.entity.communityhealth.InspectionReportListInfo;

class InspectionReportItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final InspectionReportListActivity activity;
    InspectionReportItemClickListener(InspectionReportListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        InspectionReportListInfo report= (InspectionReportListInfo) parent.getAdapter().getItem(position);
        Intent intent=new Intent(activity, BloodInspectionDetailReportActivity.class);
        // These keys must match the names the detail screen reads. The sample number becomes its
        // SampleNo request parameter.
        intent.putExtra("reportTitle",report.getTestInfo());
        intent.putExtra("inspectionDate",report.getReportTime());
        intent.putExtra("inspectionItemNo",report.getSampleNo());
        activity.startActivity(intent);
    }
}

/*
 * Shows the detail rows of one lab sample. The title, date and sample number come from the intent
 * extras set by InspectionReportItemClickListener and fill the header views. The activity then
 * asks TiniHospitalApi for that sample's detail list, passing a BloodInspectionDetailCallback that
 * fills or hides the list and hides the progress bar.
 */
package com.selranix.tini_live.activity.communityhealth.inquireReport;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.communityhealth.adapter.inspection.InspectionDetailAdapter;
import com.selranix.tini_live.api.TiniHospitalApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;

public class BloodInspectionDetailReportActivity extends BaseActivity {

    /**
     * Package-private, like reportList and adapter, so BloodInspectionDetailCallback can update
     * them when the reply arrives.
     */
    SmoothProgressBar progressBar;

    private TextView dateView;

    private TextView itemNoView;

    ListView reportList;

    /**
     * Sample number from the inspectionItemNo extra. It is shown in the header and sent as the
     * SampleNo request parameter.
     */
    private String sampleNo;

    InspectionDetailAdapter adapter;

    @Override
    protected void initView() {
        progressBar=(SmoothProgressBar) findViewById(R.id.progress);
        dateView=(TextView) findViewById(R.id.tv_inspection_date);
        itemNoView=(TextView) findViewById(R.id.tv_inspection_itemNo);
        reportList=(ListView) findViewById(R.id.lv_inspection_blood_item);
        String reportTitle=getIntent().getStringExtra("reportTitle");
        String inspectionDate=getIntent().getStringExtra("inspectionDate");
        sampleNo=getIntent().getStringExtra("inspectionItemNo");

        dateView.setText(inspectionDate);
        setActionBarTitle(reportTitle,true);
        itemNoView.setText("编号:"+sampleNo);

        // The request is sent only after every view has been found and sampleNo has been set,
        // because the callback writes to progressBar and reportList.
        loadBloodInspectionDetail();
    }

    @Override
    protected void initData() {

    }

    public void loadBloodInspectionDetail(){
        HashMap<String,Object> params=new HashMap<>();
        params.put("SampleNo",sampleNo);

        TiniHospitalApi.getLisDetailInfo(params,new BloodInspectionDetailCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_inspection_detail_report);
        initView();
        initData();
    }
}

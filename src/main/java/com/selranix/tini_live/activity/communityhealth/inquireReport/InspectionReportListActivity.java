/*
 * Pages through a patient's lab reports at one hospital. onCreate loads HealthInfoPrefs before
 * initView, which needs it for the patient's name and ID number; initView also reads the hospital
 * from the HospitaInfo extra. initData registers this activity for refresh and load-more, requests
 * the first page and attaches the report click listener. Each InspectionReportPageCallback then
 * fills or extends the adapter and advances page. Refresh resets page to 1, and load-more requests
 * whatever page currently holds.
 */
package com.selranix.tini_live.activity.communityhealth.inquireReport;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.communityhealth.adapter.inspection.InspectionListAdapter;
import com.selranix.tini_live.api.TiniHospitalApi;
import com.selranix.tini_live.entity.communityhealth.AvailableHospitalListInfo;
import com.selranix.tini_live.prefs.HealthInfoPrefs;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.views.AutoListView;
import com.selranix.tini_live.views.RefreshListener;
import com.selranix.tini_live.views.Performable;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;

public class InspectionReportListActivity extends BaseActivity implements Performable,RefreshListener{

    SmoothProgressBar progressBar;

    private TextView patientNameView;

    private TextView patientSexAgeView;

    LinearLayout reportListLayout;

    AutoListView reportList;

    TextView noReportTipView;

    InspectionListAdapter adapter;
    private HealthInfoPrefs userManager;

    /**
     * Read from the HospitaInfo extra that PatientCardCallback puts. Its id and code go into every
     * page request, and its name goes into the adapter.
     */
    AvailableHospitalListInfo hospital;

    /**
     * Next page to request, starting at 1. InspectionReportPageCallback increments it after each
     * successful page and checks page==1 to tell a first load from a load-more. onRefresh resets
     * it to 1.
     */
    int page=1;
    /**
     * Sent as PageSize and also given to the list view, so both work with the same page length.
     */
    private int pageSize=10;

    @Override
    protected void initView() {
        progressBar=(SmoothProgressBar) findViewById(R.id.progress);
        patientNameView=(TextView) findViewById(R.id.tv_patient_name);
        patientSexAgeView=(TextView) findViewById(R.id.tv_patient_sex_age);
        reportListLayout=(LinearLayout) findViewById(R.id.layout_report_list);
        reportList=(AutoListView) findViewById(R.id.list_inspection_report);
        noReportTipView=(TextView) findViewById(R.id.tv_no_inspection_report_tip);
        reportList.setPageSize(pageSize);
        hospital= (AvailableHospitalListInfo) getIntent().getSerializableExtra("HospitaInfo");

        // userManager must be set before this line runs, which onCreate does before calling
        // initView.
        patientNameView.setText(userManager.loadHealthInfo().getUserName());
        showSexAndAge(userManager.loadHealthInfo().getCardNo());
    }

    @Override
    protected void initData() {
        reportList.setOnLoadMoreListener(this);
        reportList.setOnRefreshListener(this);

        loadReports(page);

        reportList.setOnItemClickListener(new InspectionReportItemClickListener(this));
    }

    /**
     * Reads birth year and sex digit from a 15- or 18-digit ID number, e.g. 18 digits with year
     * 1990 in 2024 gives 34; odd digit means male. Any other length leaves both strings empty, and
     * the sex and age view is then left unset.
     */
    private void showSexAndAge(String idCard){
        String yearStr="";
        String genderStr="";
        if(idCard.length()==15) {
            // A 15-digit number holds a two-digit year at positions 6 to 7, so 19 is prefixed; for
            // example, 85 becomes 1985.
            yearStr="19"+idCard.substring(6, 8);
            genderStr=idCard.substring(14,15);
        }
        if(idCard.length()==18) {
            // An 18-digit number holds the full four-digit year at positions 6 to 9 and the sex
            // digit at position 16.
            yearStr=idCard.substring(6,10);
            genderStr=idCard.substring(16, 17);
        }
        if(yearStr.isEmpty()) {
            return;
        }
        // Only calendar years are subtracted, so the birthday itself plays no part: someone born
        // in December 1990 is shown as 34 in January 2024.
        int age=Integer.parseInt(DateUtils.currentYear())-Integer.parseInt(yearStr);
        String gender="男";
        if(Integer.parseInt(genderStr)%2==0){
            gender="女";
        }
        patientSexAgeView.setText(gender+"/"+age+"岁");
    }

    /**
     * 分页加载检查检验单
     */
    public void loadReports(int pageIndex){
        // Every value is sent as a string. The argument pageIndex is used instead of the field, so
        // the callback receives the exact index this request asked for.
        HashMap params=new HashMap<>();
        params.put("PageSize",""+pageSize);
        params.put("PageIndex",""+pageIndex);
        params.put("CID",userInfo.getId());
        params.put("Hos_Id",String.valueOf(hospital.getH_Hos_Id()));
        params.put("HospitalCode",hospital.getHosNum());

        // The callback keeps pageIndex so that onFinish hides the progress bar only for a
        // first-page request.
        TiniHospitalApi.getLisList(params,new InspectionReportPageCallback(this,pageIndex));
    }

    @Override
    public void perform() {
        // Load-more asks for the current page. After a successful reply the callback has already
        // incremented page past the last page received, and after a failure it has left page
        // unchanged so the same page is retried.
        loadReports(page);
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the callback rebuild the adapter instead of appending to it.
        page = 1;
        loadReports(page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_report);


        setActionBarTitle("检查检验单",true);
        // Must run before initView, which reads the saved health info.
        userManager=HealthInfoPrefs.getInstance(context);

        initView();
        initData();
    }
}

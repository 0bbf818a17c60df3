/*
 * Lists hospitals and routes the user onward from the chosen one. initView finds the views and
 * starts the hospital request, and HospitalsListCallback binds the result. initData attaches
 * HospitalItemClickListener, which stores the tapped row in selectedHospital and calls
 * checkPatientCard. The card lookup's PatientCardCallback then opens either the report list or the
 * card-registration screen for that same selectedHospital.
 */
package com.selranix.tini_live.activity.communityhealth.inquireReport;

import android.os.Bundle;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.communityhealth.adapter.HospitalListAdapter;
import com.selranix.tini_live.api.TiniHospitalApi;
import com.selranix.tini_live.entity.communityhealth.AvailableHospitalListInfo;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;

/**
 * 获得医院列表
 */
public class GetHospitalsListActivity extends BaseActivity {

    SmoothProgressBar progressBar;

    ListView hospitalList;

    HospitalListAdapter adapter;

    /**
     * Set by HospitalItemClickListener just before checkPatientCard runs. PatientCardCallback
     * reads it again to pass it on as the HospitaInfo extra.
     */
    AvailableHospitalListInfo selectedHospital;

    @Override
    protected void initView() {
        progressBar=(SmoothProgressBar) findViewById(R.id.progress);
        hospitalList=(ListView) findViewById(R.id.lv_hospital);
        loadHospitals();
    }

    @Override
    protected void initData() {

        // This runs in initData, after initView has found hospitalList; onCreate keeps that order.
        hospitalList.setOnItemClickListener(new HospitalItemClickListener(this));
    }

    /**
     * 加载医院列表
     */
    public void loadHospitals(){
        TiniHospitalApi.getHospital(new HospitalsListCallback(this));
    }

    /**
     * 检查患者是否建档，如若建档则跳转到检查检验单列表
     * 没有则先跳转到建档界面
     */
    final void checkPatientCard(){
        // Only the hospital id and the user id carry values. The card type, card number, remark
        // and name are sent as empty strings.
        HashMap<String,Object> params=new HashMap<>();
        params.put("HosCardType","");
        params.put("Hos_Id",String.valueOf(selectedHospital.getH_Hos_Id()));
        params.put("CId",userInfo.getId());
        params.put("HosCardNum","");
        params.put("Remark","");
        params.put("SName","");

        TiniHospitalApi.getCustomerCard(params,new PatientCardCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_hospitals_list);
        setActionBarTitle("检查检验单",true);

        initView();
        initData();
    }
}

/*
 * Traffic recharge screen where the user enters a phone number and taps a package in a grid to
 * order it. initView prefills the number from the profile and starts loading the package list,
 * which PurchaseMobileTrafficLoadCallback puts into trafficList and the grid. Taps then pass
 * through PurchaseMobileItemClickListener, PurchaseOrderCallback and the payment-choice and
 * password dialogs, which all reach back to this activity's fields.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.internet_traffic.TrafficInfo;
import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.util.PhoneUtil;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.List;

/**
 * 手机流量充值
 */
public class PurchaseMobileTrafficAct extends BaseActivity{

    SmoothProgressBar progressBar;
    EditText phoneNumberEdit;
    GridView trafficGridView;

    BankCardController paymentController;

    List<TrafficInfo> trafficList;
    @Override
    protected void initView() {
        progressBar = (SmoothProgressBar)findViewById(R.id.progress);
        phoneNumberEdit = (EditText)findViewById(R.id.et_phone_number);
        trafficGridView = (GridView)findViewById(R.id.mlv_mobile_traffic);
        paymentController = new BankCardController(this, "http://open1.pay.example:81/YiPayCallBack.aspx");
        // The profile number is prefilled only when it is non-null, non-empty and passes
        // PhoneUtil.isPhoneNumber, with the cursor placed at its end.
        if(userInfo.getCMobile()!=null&&!userInfo.getCMobile().equals("")&&PhoneUtil.isPhoneNumber(userInfo.getCMobile())){
            phoneNumberEdit.setText(userInfo.getCMobile());
            phoneNumberEdit.setSelection(userInfo.getCMobile().length());
        }
        // The request carries no parameters; the packages arrive asynchronously, so the grid stays
        // empty until then.
        LogCabinApi.getSmsItemsList(null, new PurchaseMobileTrafficLoadCallback(PurchaseMobileTrafficAct.this));
    }

    @Override
    protected void initData() {
        trafficGridView.setOnItemClickListener(new PurchaseMobileItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_mobile_traffic);
        setActionBarTitle("流量充值",true);
        initView();
        initData();
    }
}

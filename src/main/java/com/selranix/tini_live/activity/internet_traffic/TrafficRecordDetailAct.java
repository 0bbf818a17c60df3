/*
 * Detail page for one purchase record passed as the serializable extra recordsInfo, showing its
 * amount, item name with mobile number and pay date, with the cancel and pay buttons each handled
 * by its own listener class.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.internet_traffic.TrafficRecordsInfo;

/**
 * 账单详情
 */
public class TrafficRecordDetailAct extends BaseActivity{
    /** 展示付款金额 **/
    private TextView payMoneyView;
    /** 展示付款信息 **/
    private TextView infoView;
    /** 展示记录时间 **/
    private TextView timeView;
    /** 取消订单按钮 **/
    private Button cancelOrderButton;
    /** 去支付按钮 **/
    private Button payOrderButton;
    @Override
    protected void initView() {
        payMoneyView = (TextView)findViewById(R.id.tv_record_paymoney);
        infoView = (TextView)findViewById(R.id.tv_record_info);
        timeView = (TextView)findViewById(R.id.tv_record_time);
        cancelOrderButton = (Button)findViewById(R.id.btn_cancle_order);
        payOrderButton = (Button)findViewById(R.id.btn_to_payorder);
        // The extra must be present, since its getters are called right away while initView runs.
        TrafficRecordsInfo recordsInfo = (TrafficRecordsInfo) getIntent().getSerializableExtra("recordsInfo");
        // The amount gets the yuan character as a suffix, and the info line joins item name and
        // mobile with a dash.
        payMoneyView.setText(recordsInfo.getPayMoney() + "元");
        infoView.setText(recordsInfo.getSMSItemsName() + " — " + recordsInfo.getCMobile());
        timeView.setText(recordsInfo.getPayDate());
    }

    @Override
    protected void initData() {
        // Each button's listener is built around this activity.
        cancelOrderButton.setOnClickListener(new TrafficRecordDetailClickListener(this));
        payOrderButton.setOnClickListener(new TrafficRecordDetailNoopListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_record_detail);
        setActionBarTitle("账单详情",true);
        initView();
        initData();
    }
}

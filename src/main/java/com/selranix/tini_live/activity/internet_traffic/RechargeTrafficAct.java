/*
 * Screen for recharging with an available coupon, which in onCreate reads the record id from the
 * RDId extra and loads the signed-in user from UserPrefs before initView runs, because initView
 * shows that user's mobile number in a locked field, and which wires the recharge button to
 * RechargeClickListener in initData.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;

/**
 * 可用流量充值界面
 */
public class RechargeTrafficAct extends BaseActivity{
    /** 上个界面传过来的记录ID**/
    String recordId;
    /**手机号码输入框**/
    private EditText phoneNumberEdit;
    /**充值提示**/
    TextView rechargeTipView;
    /**立即充值按钮**/
    private Button rechargeButton;
    /** 当前登录用户 **/
    UserInfo userInfo3;
    @Override
    protected void initView() {
        phoneNumberEdit = (EditText)findViewById(R.id.phone_num_edt);
        rechargeTipView = (TextView)findViewById(R.id.recharge_tip_tv);
        rechargeButton = (Button)findViewById(R.id.recharge_btn);
        // The number is shown read-only, so a recharge from here can target only the stored user's
        // mobile.
        phoneNumberEdit.setText(userInfo3.getCMobile());
        phoneNumberEdit.setEnabled(false);
    }

    @Override
    protected void initData() {
        rechargeButton.setOnClickListener(new RechargeClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_traffic);
        setActionBarTitle("移动流量充值",true);
        recordId = getIntent().getStringExtra("RDId");
        userInfo3 = UserPrefs.getInstance(context).loadUser();
        initView();
        initData();
    }
}

/*
 * Action screen for one coupon chosen in the available list, which in onCreate reads the coupon
 * from the trafficInfo extra and the current user from UserPrefs, then offers recharge and
 * transfer entries whose listeners are given this activity and can read the package-private coupon
 * field.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.internet_traffic.InternetTrafficInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;

/**
 * 流量使用的界面
 */
public class UseTrafficAct extends BaseActivity{

    /**流量券传递的信息**/
    InternetTrafficInfo trafficInfo;

    /**使用流量界面按钮**/
    /**
     * 流量转赠、流量充值
     * */
    private RelativeLayout rechargeTrafficLayout,sendTrafficLayout;

    /** 当前登录用户 **/
    private UserInfo userInfo4;


    @Override
    protected void initView() {
        rechargeTrafficLayout = (RelativeLayout)findViewById(R.id.recharge_traffic_layout);
        sendTrafficLayout = (RelativeLayout)findViewById(R.id.send_traffic_layout);
    }

    @Override
    protected void initData() {
        // The listeners are attached only after initView has found the two layouts, so initView
        // must run first.
        rechargeTrafficLayout.setOnClickListener(new UseTrafficRechargeClickListener(UseTrafficAct.this));
        sendTrafficLayout.setOnClickListener(new ShareTrafficClickListener(UseTrafficAct.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_traffic);
        setActionBarTitle("移动流量使用", true);
        trafficInfo = (InternetTrafficInfo) getIntent().getSerializableExtra("trafficInfo");
        userInfo4 = UserPrefs.getInstance(context).loadUser();
        initView();
        initData();
    }
}

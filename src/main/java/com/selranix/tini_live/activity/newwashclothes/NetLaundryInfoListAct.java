/*
 * Shows the item list of one laundry order. The order number comes from the "Code" intent extra;
 * it is displayed and then sent with the user's id to
 * WashClothingApi.getWashClothingOrderDetailList. ClothesDetailCallback receives the reply and is
 * given this activity, so it can reach the package-visible progress bar, adapter and list.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.api.WashClothingApi;
import com.selranix.tini_live.prefs.UserPrefs;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;

/**
 * 点击洗衣订单后，展示的详情界面
 */
public class NetLaundryInfoListAct extends BaseActivity {

    private TextView orderNumTv, orderDateTv;
    SmoothProgressBar progressBar;
    private UserInfo user;
    ClothesDetailAdapter adapter;
    ListView clothesList;


    @Override
    protected void initView() {
//        网络加载时显示的进度条
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        orderNumTv = (TextView) findViewById(R.id.tv_order_number);
        orderDateTv = (TextView) findViewById(R.id.tv_order_date);

        clothesList = (ListView) findViewById(R.id.lv_clothes_list);

        // A missing extra yields null, which string concatenation shows as "订单号：null"; that null
        // is also sent as the order number.
        String orderNum = getIntent().getStringExtra("Code");
        orderNumTv.setText("订单号：" + orderNum);
        HashMap<String, Object> params = new HashMap<>();
        params.put("intCid", user.getId());
        params.put("strOrderNum", orderNum);
        WashClothingApi.getWashClothingOrderDetailList(params, new ClothesDetailCallback(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laundry_information_list);
        setActionBarTitle("订单详情", true);
        // The user must be loaded before initView, which reads its id for the request.
        user = UserPrefs.getInstance(context).loadUser();
        initView();
        initData();
    }
}

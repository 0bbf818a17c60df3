/*
 * Shows the processing timeline of one piece of clothing. The caller passes a serializable list of
 * process steps and the clothes name in the intent extras. initView must run first so that
 * initData can hand that list to the timeline adapter.
 */
package com.selranix.tini_live.activity.washclothes;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.WashTimelineAdapter;
import com.selranix.tini_live.entity.DryCleanCurrProcess;

import java.util.List;

public class LaundryInformationProcessActivity extends BaseActivity {

    private TextView orderNumberView;
    private ListView clothesListView;
    List<DryCleanCurrProcess> processList;

    @Override
    protected void initView() {

        // Unchecked cast: the value under this key must be a serializable List of
        // DryCleanCurrProcess.
        processList = (List<DryCleanCurrProcess>) getIntent().getExtras().getSerializable("UserOpreats");

        orderNumberView = (TextView) findViewById(R.id.tv_order_number);
        clothesListView = (ListView) findViewById(R.id.lv_clothes_list);
        clothesListView.setBackgroundColor(Color.parseColor("#ffffff"));
        clothesListView.setSelector(getResources().getDrawable(R.drawable.selector_commom_list));
        clothesListView.setCacheColorHint(0);
        orderNumberView.setText("衣物名称："+getIntent().getExtras().getString("ClothesName"));
    }

    @Override
    protected void initData() {
        WashTimelineAdapter adapter = new WashTimelineAdapter(application, context,
                processList);
        clothesListView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the order-detail layout, so the order-number field shows the clothes name
        // instead.
        setContentView(R.layout.activity_laundry_information_list);
        setActionBarTitle("洗衣流程", true);
        initView();
        initData();
    }
}

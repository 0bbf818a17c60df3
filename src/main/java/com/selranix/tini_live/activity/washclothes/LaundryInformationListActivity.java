/*
 * Shows the clothes in one order. The order code arrives in the intent, is shown at once, and is
 * sent with the user's id to the order-detail service, which calls back into this activity as its
 * ResultListener. A successful reply is parsed with Gson into order-detail rows: the first row's
 * creation date fills the date field, and all rows go to the list adapter. Item clicks are handled
 * by a listener that receives this activity.
 */
package com.selranix.tini_live.activity.washclothes;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.LaundryInformationAdapter;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.entity.DryCleanOrderDetail;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

public class LaundryInformationListActivity extends BaseActivity implements ResultListener {

    private TextView orderNumberView;
    private TextView orderDateView;
    private ListView clothesListView;

    private SmoothProgressBar progressBar;

    @Override
    protected void initView() {
        orderNumberView = (TextView) findViewById(R.id.tv_order_number);
        orderDateView = (TextView) findViewById(R.id.tv_order_date);
        clothesListView = (ListView) findViewById(R.id.lv_clothes_list);
        clothesListView.setSelector(getResources().getDrawable(R.drawable.selector_commom_list));
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        clothesListView.setCacheColorHint(0);
    }

    @Override
    protected void initData() {
        String code = getIntent().getStringExtra("Code");
        orderNumberView.setText("订单号：" + code);
        // intCid is the logged-in user's id from the base class; strCode is the same code shown
        // above.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("intCid", userInfo.getId());
        params.put("strCode", code);
        TiniApi.getCustomerOrderDetail(context, params, this);
        clothesListView.setOnItemClickListener(new LaundryInfoItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laundry_information_list);
        setActionBarTitle("订单详情", true);
        initView();
        initData();
    }

    @Override
    public void onStateChanged(int taskType) {
        // Shown when the request starts; onFailed hides it again.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(WebServiceResult result, int taskType) {
        if (result.isSuccess()) {
            List<DryCleanOrderDetail> dryCleanOrderDetails
                    = new Gson().fromJson(result.getJsonSet(), new DryCleanOrderDetailListToken(this).getType());
            if (dryCleanOrderDetails != null && dryCleanOrderDetails.size() > 0) {
                // For a creation date of the form date, space, time, only the text before the
                // first space is shown.
                orderDateView.setText(dryCleanOrderDetails.get(0).getCreateDate().split(" ")[0]);
                LaundryInformationAdapter adapter = new LaundryInformationAdapter(application, context,
                        dryCleanOrderDetails);
                clothesListView.setAdapter(adapter);
            } else {
                // A success reply that decodes to null or to no rows is reported to the user
                // instead of showing an empty list.
                ToastUtil.showToast(context, "订单明细异常！");
            }
        } else {
            ToastUtil.showToast(context, result.getMessage());
        }
    }

    @Override
    public void onFailed(int taskType) {
        progressBar.setVisibility(View.GONE);
    }
}

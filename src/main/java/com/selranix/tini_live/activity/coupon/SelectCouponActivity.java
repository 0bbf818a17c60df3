/*
 * Lets the user pick one coupon for an order and returns it to the caller. onCreate reads the
 * order's service type, price, product ids and an optional coupon list from the intent. initView
 * then finds the views, and loadCoupons either uses that list or fetches coupons through
 * SelectCouponCallback. showCoupons filters the list with CouponCalculator and shows it with
 * tappable rows, and onCouponSelected sends the chosen coupon back.
 */
package com.selranix.tini_live.activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.pricing.CouponCalculator;
import com.selranix.tini_live.prefs.SiteInfoPrefs;
import com.selranix.tini_live.prefs.UserPrefs;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

public class SelectCouponActivity extends BaseActivity implements CouponSelectListener {


    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private CouponRecyclerAdapter adapter;
    SmoothProgressBar progressBar;
    private LinearLayout noCouponLayout;

    /**
     * Filled from the intent or by SelectCouponCallback, then read by showCoupons.
     */
    List<CouponInfo> coupons;
    private UserInfo userInfo2;
    private int serviceType; // 订单服务类型
    private float orderPrice; //订单价格
    private List<String> productIds; //产品id数组
    private CouponCalculator calculator;


    private void loadCoupons() {
        // A list passed in the intent skips the request. No callback will then run onFinish, so
        // the progress bar is hidden here.
        if (coupons == null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("CId", userInfo2.getId());
            // Only code "1001" is requested here, sent with the order's service type as a string.
            params.put("RollType", "1001");
            params.put("ServiceType", serviceType + "");
            TiniBaseApi.getListCustomerRoll(params, new SelectCouponCallback(this));
        }
        else {
            progressBar.setVisibility(View.GONE);
            showCoupons();
        }
    }

    final void showCoupons() {
        // Runs before the size check and receives the product ids, the order price and the saved
        // site info's VNum. The same list is then shown.
        calculator.removeUnavailableCoupons(coupons, productIds, orderPrice, SiteInfoPrefs.getInstance(context).loadSiteInfo().getVNum());
        if (coupons != null && coupons.size() > 0) {
            // Passing this as the listener makes every row tappable and routes taps to
            // onCouponSelected.
            adapter = new CouponRecyclerAdapter(this, coupons, false, this);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            noCouponLayout.setVisibility(View.GONE);
        }
        else {
            recyclerView.setVisibility(View.GONE);
            noCouponLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCouponSelected(CouponInfo coupon) {
        Intent intent = new Intent();
        // The caller reads the coupon back from the result intent under the key "CouponInfo".
        intent.putExtra("CouponInfo", coupon);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initView() {
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        noCouponLayout = (LinearLayout) findViewById(R.id.layout_no_coupon);

        loadCoupons();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
        setActionBarTitle("请选择优惠券", true);
        userInfo2 = UserPrefs.getInstance(this).loadUser();
        // Intent extras must be read before initView because loadCoupons uses them at once.
        // ServiceType defaults to 1001 and OrderPrice to 0.
        serviceType = getIntent().getIntExtra("ServiceType", 1001);
        orderPrice = getIntent().getFloatExtra("OrderPrice", 0);
        productIds = getIntent().getStringArrayListExtra("ProductIdList");
        coupons = (List<CouponInfo>) getIntent().getSerializableExtra("CouponInfoList");
        calculator = new CouponCalculator();
        initView();
    }
}

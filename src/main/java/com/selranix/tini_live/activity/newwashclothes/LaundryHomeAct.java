/*
 * Laundry home screen. It lists laundry activities fetched by WashClothingApi.getActivityList,
 * whose reply goes to LaundryActivitiesCallback, and shows a summary of the basket. onCreate opens
 * the TINI_SETTING preferences before initView finds the views and starts the request, and before
 * initData attaches listeners for the cart, nearby stores, basket, checkout button and list items.
 * onResume reparses the "clothesOrderList" JSON each time the screen returns, then sets the badge
 * count, the total text, the basket background and whether checkout is enabled.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.washclothes.ClothesOrderInfo;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.api.WashClothingApi;
import com.selranix.tini_live.views.MarqueeTextView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 *  洗衣主页
 *
 */
public class LaundryHomeAct extends BaseActivity {
    private RelativeLayout cartLayout;
    private RelativeLayout basketLayout;
    private RelativeLayout locationLayout;
    private ImageView cartImg;
    private TextView feesTv;
    private Button balanceBtn;
    /**
     * Created in initView and attached to the basket layout only in onResume, and only when the
     * basket has items.
     */
    private com.jauker.widget.BadgeView badgeView;
    ListView activitiesList;
    ActivitiesAdapter adapter;
    private PrefsHelper settings3;
    /**
     * Basket list as last read in onResume.
     */
    List<ClothesOrderInfo> orders;
    MarqueeTextView endDateTv;
    SmoothProgressBar progressBar;


    /**
     * 调用加载洗衣活动接口
     */
    @Override
    protected void initView() {
//        网络加载时显示的进度条
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);

        activitiesList = (ListView) findViewById(R.id.laundry_activities_lv);
        cartLayout = (RelativeLayout) findViewById(R.id.laundry_cart_layout);
        cartImg = (ImageView) findViewById(R.id.laundry_cart_img);

        locationLayout = (RelativeLayout) findViewById(R.id.laundry_location_layout);
        basketLayout = (RelativeLayout) findViewById(R.id.layout_laundry_basket);
        endDateTv = (MarqueeTextView) findViewById(R.id.tv_wash_activity_enddate);
        feesTv = (TextView) findViewById(R.id.tv_laundry_fees);
        balanceBtn = (Button) findViewById(R.id.btn_balance);
        // Created without a target; setTargetView in onResume places it on the basket layout.
        badgeView = new com.jauker.widget.BadgeView(context);

//        获取洗衣活动列表
        WashClothingApi.getActivityList(null,
                new LaundryActivitiesCallback(this));


    }

    /**
     * 监听事件方法
     */
    @Override
    protected void initData() {
//        点击购物车区域
        cartLayout.setOnClickListener(new OpenOrderClickListener(this));
        locationLayout.setOnClickListener(new NearStoreClickListener(this));
//          点击洗衣篮
        basketLayout.setOnClickListener(new BasketClickListener(this));

//        单击后弹出待提交订单界面
        balanceBtn.setOnClickListener(new WaitListClickListener(this));

//        查看活动，弹出洗衣活动详情
        activitiesList.setOnItemClickListener(new ActivityItemClickListener(this));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laundry_home);
        setActionBarTitle("我要洗衣", true);

        // Must be set before onResume reads it, which the onCreate-then-onResume order provides.
        settings3 = PrefsHelper.getInstanceForName(context, "TINI_SETTING");

        initView();

        initData();

    }

    /**
     * 从洗衣界面返回时，更新Badge的数量和总价。
     */
    @Override
    protected void onResume() {
        super.onResume();

        Gson gson = new Gson();
        String tmp = settings3.getString("clothesOrderList", "");

        if (tmp == null || tmp.equals("")) {
            orders = new ArrayList<ClothesOrderInfo>();
        } else {
            orders = gson.fromJson(tmp, new OrderListTypeToken(this).getType());
        }

        // num sums the item counts and price sums count × unit price; for example, with [2 at
        // 15.5, 1 at 30], num is 3 and price is 61.0.
        if (orders.size() > 0) {
            int num = 0;
            double price = 0;
            for (int i = 0; i < orders.size(); i++) {
                // Counts are stored as strings; a non-integer count throws NumberFormatException
                // here.
                num += Integer.parseInt(orders.get(i).getIntCount());
                // The product is taken in BigDecimal from the two doubles and then converted back,
                // so the running sum is still a double.
                price += new BigDecimal(Double
                        .valueOf(orders.get(i).getIntCount())).multiply(
                        new BigDecimal(Double.valueOf(orders.get(i).getPrice())))
                        .doubleValue();

            }

            badgeView.setTargetView(basketLayout);
            badgeView.setBadgeGravity(Gravity.RIGHT);
            badgeView.setBadgeMargin(0, 0, 0, 0);
            badgeView.setBadgeCount(num);

            // The pattern prints at least one integer digit and exactly two decimals, so 61
            // becomes "61.00".
            DecimalFormat fnum = new DecimalFormat("######0.00");

            feesTv.setText("￥ " + fnum.format(price));
            basketLayout.setBackgroundResource(R.drawable.icon_clothes_time_line);
            balanceBtn.setEnabled(true);
        } else {
            // Empty basket: the badge is hidden, the total is zero, the background is the normal
            // one and checkout is disabled.
            if (badgeView != null)
                badgeView.setVisibility(View.GONE);
            feesTv.setText("￥ 0.00");
            basketLayout.setBackgroundResource(R.drawable.icon_clothes_time_line_normal);
            balanceBtn.setEnabled(false);

        }
    }
}

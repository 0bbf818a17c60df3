/*
 * Pending laundry order screen. It reads the basket JSON from TINI_SETTING, lists it in a swipe
 * list, totals it, loads coupons and submits payment. onCreate loads the user, preferences,
 * payment controller, coupon calculator and screen width before initView, which uses them. The
 * adapter is given this activity, which implements OrderListCallback, and onOrderListLoaded writes
 * a new list back to preferences and recomputes the total. onActivityResult handles a chosen
 * coupon (request 9989) and a finished payment (request 9900). updatePriceDisplay applies the
 * selected coupon to totalPrice through CouponCalculator, and submitPayment calls the payment API
 * with PayCallback.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.order.washclothes.NewWashClothesOrderAct;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.buyThings.PayForOrderOutputVo;
import com.selranix.tini_live.entity.washclothes.ClothesOrderInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.api.WashClothingApi;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.pricing.CouponCalculator;
import com.selranix.tini_live.views.SwipeListView.SwipeListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 洗衣待提交订单
 */
public class LaundryWaitListAct extends BaseActivity implements
        OrderListCallback {
    private SwipeListView orderListView;
    private LaundryWaitAdapter adapter;
    private TextView emptyTipView;
    List<ClothesOrderInfo> orders;
    private Button payBtn;
    private TextView totalPriceTv;
    private TextView couponPriceTv;
    private LinearLayout couponsLayout;
    private LinearLayout orderLayout;
    private TextView couponNameTv;
    /**
     * Static, so it is shared by every instance. It is set from the display width in onCreate and
     * used in initView to place the swipe offset at four fifths of that width.
     */
    public static int screenWidth2 = 0;
    private TextView originalPriceTv;
    BankCardController payController;
    CouponCalculator priceCalculator;
    List<CouponInfo> coupons;
    /**
     * Null means no coupon. It is set from the coupon picker result and cleared when the
     * calculator rejects it.
     */
    CouponInfo selectedCoupon;
    /**
     * Sum of count × price over orders, set by calculateTotal; it is the base for the coupon
     * calculation.
     */
    float totalPrice = 0;
    /**
     * Price after the selected coupon, set only when the calculator accepts the coupon.
     */
    float afterCouponPrice = 0;
    UserInfo user;
    PrefsHelper settings4;

    @Override
    public void onOrderListLoaded(List<ClothesOrderInfo> orderList) {
        orders = orderList;
        adapter.notifyDataSetChanged();

        // A non-empty list is saved back as JSON. An empty list clears the stored basket to "",
        // hides the order and coupon areas, and shows the empty tip.
        if (orders.size() > 0) {
            Gson gson = new Gson();
            settings4.putString("clothesOrderList",
                    gson.toJson(orders));
        } else {
            emptyTipView.setVisibility(View.VISIBLE);
            couponsLayout.setVisibility(View.GONE);
            orderLayout.setVisibility(View.GONE);
            settings4.putString("clothesOrderList", "");
        }

        // The total is recomputed from the new list before the price text is refreshed, so the
        // coupon check sees the new total.
        calculateTotal();
        updatePriceDisplay(totalPrice);
    }


    @Override
    protected void initView() {
        orderListView = (SwipeListView) findViewById(R.id.laundry_wait_lv);
        emptyTipView = (TextView) findViewById(R.id.no_waitorder_tv);
        payBtn = (Button) findViewById(R.id.bt_pay);
        totalPriceTv = (TextView) findViewById(R.id.tv_count_price);
        couponPriceTv = (TextView) findViewById(R.id.tv_coupons_price);
        couponsLayout = (LinearLayout) findViewById(R.id.layout_coupons);
        orderLayout = (LinearLayout) findViewById(R.id.layout_laundry_order);
        couponNameTv = (TextView) findViewById(R.id.tv_coupon_name);
        originalPriceTv = (TextView) findViewById(R.id.tv_laundry_original_price);
//        从本地读取洗衣篮数据
        Gson gson = new Gson();
        // This is the same preference key that onOrderListLoaded writes and that the home and
        // add-laundry screens read.
        String tmp = settings4.getString("clothesOrderList", "");

        // No stored basket: the list and order areas are hidden and the empty tip is shown; orders
        // stays null in this branch and calculateTotal is not called.
        if (tmp == null || tmp.equals("")) {
//        没有数据时，listview隐藏，提示信息显示
            orderListView.setVisibility(View.GONE);
            orderLayout.setVisibility(View.GONE);
            couponsLayout.setVisibility(View.GONE);
            emptyTipView.setVisibility(View.VISIBLE);
        } else {
//        有数据时，不显示提示信息。
            orders = gson.fromJson(tmp, new ClothesOrderListType(this).getType());

            if (orders.size() > 0) {

                // The adapter is given this activity, which implements OrderListCallback.
                adapter = new LaundryWaitAdapter(context, orders, orderListView, this);
                orderListView.setAdapter(adapter);
                orderListView.setSwipeMode(3);
                orderListView.setSwipeActionLeft(0);
//                设置右划弹出界面的左距离ListView的左侧的距离
                orderListView.setOffsetLeft(screenWidth2 * 4 / 5);
                orderListView.setAnimationTime(0L);
                // money fills originalPriceTv here; calculateTotal below sets the same text again
                // from the float total.
                double money = 0;
                for(int i=0;i<orders.size();i++){

                    money +=new BigDecimal(Double
                            .valueOf(orders.get(i).getIntCount())).multiply(
                            new BigDecimal(Double.valueOf(orders.get(i).getPrice())))
                            .doubleValue();
                }

                DecimalFormat fnum = new DecimalFormat("######0.00");
                originalPriceTv.setText( "￥ " + fnum.format(money) );

            } else {
                orderListView.setVisibility(View.GONE);
                orderLayout.setVisibility(View.GONE);
                emptyTipView.setVisibility(View.VISIBLE);

            }

            // Runs for both empty and non-empty parsed lists, and an empty list gives a total of
            // 0. The coupon list is then requested only in this branch, when a basket was stored,
            // and its reply goes to CouponListCallback.
            calculateTotal();

//        加载优惠券
            loadCoupons();

        }

        // With no basket, totalPrice is still 0, so this call disables the pay button.
        updatePriceDisplay(totalPrice);
    }

    /**
     *
     * 设置点击选择优惠卷事件
     */
    @Override
    protected void initData() {

//        调用接口，洗衣提交订单
        payBtn.setOnClickListener(new SubmitWashOrderListener(this));

//        选择优惠券
        couponsLayout.setOnClickListener(new SelectCouponClickListener(this));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Only RESULT_OK is handled. Request 9989 brings a CouponInfo that is rechecked against
        // the current total; request 9900 opens the wash order list and closes this screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
//                选择了优惠券
                case 9989:
                    selectedCoupon = (CouponInfo) data
                            .getSerializableExtra("CouponInfo");

                    updatePriceDisplay(totalPrice);
                    break;
//                付款完毕后，跳转到订单列表
                case 9900:
                    startActivity(new Intent(this, NewWashClothesOrderAct.class));
                    finish();
                    break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laundry_wait_list);
        setActionBarTitle("提交订单", true);
        // The user is loaded before initView, which needs its id when loadCoupons runs.
        user = UserPrefs.getInstance(context).loadUser();
        settings4 = PrefsHelper.getInstanceForName(context, "TINI_SETTING");

        // The payment controller is built with this activity and a callback address.
        payController = new BankCardController(this,"http://callback.example:81/YiPayCallBack.aspx");
        priceCalculator = new CouponCalculator();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Stored before initView, because the swipe offset is computed from it.
        screenWidth2 = dm.widthPixels;

        initView();
        initData();
    }

    /// <summary>
    /// 界面显示价格
    /// </summary>
    /// <param name="totalPrice">订单总价</param>
    void updatePriceDisplay(float totalPrice) {
        String afterCouponPriceStr;
        // Without a coupon, the parameter is shown with two decimals and pay is enabled only for a
        // positive total; for example, 61 shows "￥61.00元".
        if (selectedCoupon == null) {
//            总价保留两位小数
            afterCouponPriceStr = new DecimalFormat("#0.00").format(totalPrice);
            totalPriceTv.setText("￥" + afterCouponPriceStr+"元");
            if(totalPrice > 0){
                payBtn.setEnabled(true);
            }else{
                payBtn.setEnabled(false);
            }
        } else {
            //优惠卷选择变化,重新计算
            Map<String, Object> map = priceCalculator.calculateCouponPrice(selectedCoupon, this.totalPrice);
            //非法计算方式
            if (!(Boolean) map.get("IsAccord")) {
                // The calculator returns a map with "IsAccord", "CouponPrice" and
                // "AfterCouponPrice", and it reads the field this.totalPrice rather than the
                // parameter. A rejected coupon is cleared here and a toast asks the user for
                // another one.
                selectedCoupon = null;
                couponPriceTv.setText("优惠券");
                ToastUtil.showToast(context, "优惠券不符合要求，请重新选择新的优惠券");
            } else {
                // Accepted: the discount is shown, and the discounted price is kept in
                // afterCouponPrice for the total text below.
                String couponPriceStr = new DecimalFormat("#0.00").format((Float) map.get("CouponPrice"));
                afterCouponPrice = (Float) map.get("AfterCouponPrice");
                couponNameTv.setText(selectedCoupon.getCRName());
                couponPriceTv.setText("-￥" + couponPriceStr);
            }

            // While a coupon is selected and the total is positive, the total shows
            // afterCouponPrice; with a zero total, the plain total is shown and pay is disabled.
            if (selectedCoupon != null) {
                if(totalPrice > 0){
                    payBtn.setEnabled(true);
                    totalPriceTv.setText("￥" + new DecimalFormat("#0.00").format(afterCouponPrice)+"元");
                }else{
                    payBtn.setEnabled(false);
                    totalPriceTv.setText("￥" + new DecimalFormat("#0.00").format(totalPrice)+"元");
                }
            }else{
                // After a rejection, selectedCoupon is null, so this recursive call takes the
                // no-coupon branch once and stops.
                updatePriceDisplay(this.totalPrice);
            }
        }
    }

    /// <summary>
    /// 弹出支付窗口
    /// </summary>
    /// <param name="payForOrderOutputVo">支付订单接口输出实体</param>
    /// <param name="payType">付款方式</param>
    void showPayDialog(PayForOrderOutputVo payForOrderOutputVo, String payType) {
        // buttonDialog is the field filled by showButtonDialog, so its later-button text and key
        // listener can only be set after this call. PayClickListener carries the pay type and the
        // order output for the payment step.
        showButtonDialog(new NewOrderClickListener(this), new PayClickListener(this, payType, payForOrderOutputVo));
        buttonDialog.setLaterText("到店付款");
        buttonDialog.setOnKeyListener(new BackToOrderKeyListener(this));
    }


    /// <summary>
    /// 调用支付接口
    /// </summary>
    /// <param name="orderNum">订单号</param>
    /// <param name="strTBAOPWD">T宝支付密码</param>
    /// <param name="strPayType">付款方式</param>
    void submitPayment(String orderNum, String strTBAOPWD, String strPayType) {
        // Sends the user id, order number, pay type and password with a fixed action type;
        // PayCallback receives the reply together with the pay type.
        HashMap<String, Object> params = new HashMap<>();
        params.put("intCid", user.getId());
        params.put("strOrderNum", orderNum);
        params.put("strPayType", strPayType);
        params.put("strPwd", strTBAOPWD);
        params.put("strActionType", "1001");
        WashClothingApi.payForWashClothingOrder(params, new PayCallback(this, strPayType));
    }

    /// <summary>
    /// 计算总金额
    /// </summary>
    private void calculateTotal() {
        float tmptotalPrice = 0;
        // The math is done in float: each price string is parsed as a float and multiplied by the
        // integer count, so 2 × "15.5" plus 1 × "30" gives 61.0. A non-numeric count or price
        // throws here.
        for (int i = 0; i < orders.size(); i++) {
            float count = Integer.parseInt(orders.get(i).getIntCount());
            tmptotalPrice += Float.parseFloat(orders.get(i).getPrice()) * count;

        }

        // Also refreshes originalPriceTv, so after this call the pre-coupon amount matches
        // totalPrice.
        totalPrice = tmptotalPrice;
        DecimalFormat fnum = new DecimalFormat("######0.00");
        originalPriceTv.setText("￥ " + fnum.format(totalPrice));
    }

    /// <summary>
    /// 获取优惠券列表
    /// </summary>
    private void loadCoupons() {
        // Requests the customer's coupons with fixed RollType and ServiceType codes; the list
        // arrives in CouponListCallback.
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("CId", user.getId());
        params2.put("RollType", "1001");
        params2.put("ServiceType", "1001");
        TiniBaseApi.getListCustomerRoll(params2,
                new CouponListCallback(this));
    }

}

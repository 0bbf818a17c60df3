/*
 * Confirms a fresh-market order: lists the chosen products, the pickup site, the pickup time slot,
 * a coupon and the amount to pay. onCreate reads the product list and the pre-coupon total from
 * the Intent, loads site info from prefs and builds a CouponCalculator over the list. It then runs
 * initView and initData and starts an async coupon load. The list adapter reports quantity changes
 * back through onQuantityChanged. That method adjusts totalPrice with BigDecimal arithmetic and
 * refreshes the display through updateTotalPrice, which reapplies any selected coupon. Leaving by
 * Back or Home returns the list and total to the caller, unless returnToProtocol is set, in which
 * case it jumps to the protocol screen instead.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.freshVegetables.adapter.OrderDetailAdapter;
import com.selranix.tini_live.activity.freshVegetables.adapter.QuantityChangeListener;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.entity.site.ESiteInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.pricing.CouponCalculator;
import com.selranix.tini_live.pricing.activity.PriceQuote;
import com.selranix.tini_live.prefs.SiteInfoPrefs;
import com.selranix.tini_live.util.DateUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VegetablesOrderConfirmActivity extends BaseActivity implements QuantityChangeListener {

    BankCardController bankCardController;

    List<SiteProductInfo> selectedProducts; //选中商品的列表

    ESiteInfo siteInfo; //店点信息

    CouponCalculator couponCalculator;

    /**
     * Pre-coupon sum. onQuantityChanged changes it and the back handlers return it. Coupon
     * discounts are kept separately in afterCouponPrice.
     */
    float totalPrice = 0; //商品总价格


    /**
     * Read by onKeyDown and onOptionsItemSelected to choose between returning a result and jumping
     * to the protocol screen.
     */
    boolean returnToProtocol = false; //是否跳到下单协议页

    TextView timeSelectTipText; //时间选择的提示

    private ListView detailsListView;

    private Button payButton;

    private TextView countPriceText; //商品总价格的显示

    String selectedTime;

    String orderType; //预约类型: 1001 午餐, 1002 晚餐

    /**
     * Starts at -1, before any time option has been picked.
     */
    int selectedTimeIndex = -1;

    private TextView receiveSiteText;

    private TextView couponText;

    TextView receiveTimeText;

    private LinearLayout receiveTimeLayout;

    private LinearLayout couponLayout;

    /**
     * Filled by buildTimeOptions. Each entry is a date string followed by one of four time ranges.
     */
    public String[] timeOptions;

    /**
     * Discounted total from the last coupon check that passed. It is shown only while a coupon is
     * selected and the count is positive.
     */
    private float afterCouponPrice = 0;

    List<CouponInfo> coupons;

    CouponInfo selectedCoupon;

    /**
     * With no coupon, shows count to two decimals and enables paying only when count is above
     * zero. With a coupon, the calculator runs on totalPrice rather than count. It returns
     * IsAccord, CouponPrice and AfterCouponPrice.
     */
    void updateTotalPrice(float count) { //更新显示的总价格
        if (selectedCoupon == null) {

            // "#0.00" always prints two decimals and a leading digit: 7.5 shows as "7.50" and
            // 0.333 as "0.33".
            countPriceText.setText(new DecimalFormat("#0.00").format(count)+"元");

            if (count > 0) {
                payButton.setEnabled(true);
            } else {
                payButton.setEnabled(false);
            }
        } else {
            Map<String, Object> res = couponCalculator.calculateCouponPrice(selectedCoupon, totalPrice);


            // A rejected coupon is cleared here. The recursive call below then finds
            // selectedCoupon null and ends in the no-coupon branch.
            if (!((Boolean) res.get("IsAccord"))) {
                selectedCoupon = null;
                couponText.setText("优惠券");
                ToastUtil.showToast(context, "优惠券不符合要求，请重新选择新的优惠券");
            } else {
                String couponPrice = new DecimalFormat("#0.00").format((float)res.get("CouponPrice"));
                afterCouponPrice = (float) res.get("AfterCouponPrice");
                couponText.setText(selectedCoupon.getCRName()+"  -￥"+couponPrice);
            }

            // Example: with an accepted coupon and count 0, paying is disabled and "0.00元" is
            // shown instead of the discounted price.
            if (selectedCoupon != null) {
                if (count > 0) {
                    payButton.setEnabled(true);
                    countPriceText.setText(new DecimalFormat("#0.00").format(afterCouponPrice)+"元");
                }else{
                    payButton.setEnabled(false);
                    countPriceText.setText(new DecimalFormat("#0.00").format(count)+"元");
                }
            }else{
                updateTotalPrice(totalPrice);
            }
        }
    }

    /**
     * Offers four slots a day for today, tomorrow and the day after, trimmed by the current local
     * hour. Before 8:31 all 12 options remain. From 8:31 to 13:30, today's two morning slots are
     * dropped, leaving 10. After 13:30 today is dropped entirely, leaving 8. Example: at 13:45,
     * the first option is tomorrow's 11:00-12:00.
     */
    private void buildTimeOptions(){
        String todayDate = DateUtils.today();
        String tomorrowDate = DateUtils.tomorrow();
        String afterTomorrowDate = DateUtils.dayAfterTomorrow();
        // The leading spaces in each range separate it from the date it is appended to.
        String[] times = new String[]{"  11:00-12:00", "  12:00-13:00", "  16:00-17:00", "  17:00-18:00"};

        Date date = new Date();
        int hour = date.getHours();
        if(hour<9){
            if(hour==8){  //当前时间是8点
                if(date.getMinutes()>30){
                    timeOptions = new String[]{todayDate+times[2], todayDate+times[3],
                            tomorrowDate+times[0], tomorrowDate+times[1], tomorrowDate+times[2], tomorrowDate+times[3],
                            afterTomorrowDate+times[0], afterTomorrowDate+times[1], afterTomorrowDate+times[2], afterTomorrowDate+times[3]};
                }else{
                    timeOptions = new String[]{todayDate + times[0], todayDate +  times[1], todayDate + times[2], todayDate + times[3],
                            tomorrowDate+times[0], tomorrowDate+times[1], tomorrowDate+times[2], tomorrowDate+times[3],
                            afterTomorrowDate+times[0], afterTomorrowDate+times[1], afterTomorrowDate+times[2], afterTomorrowDate+times[3]};
                }
            }else{
                timeOptions = new String[]{todayDate + times[0], todayDate +  times[1], todayDate + times[2], todayDate + times[3],
                        tomorrowDate+times[0], tomorrowDate+times[1], tomorrowDate+times[2], tomorrowDate+times[3],
                        afterTomorrowDate+times[0], afterTomorrowDate+times[1], afterTomorrowDate+times[2], afterTomorrowDate+times[3]};
            }

        }else if(hour<14){
            if(hour==13){ //当前时间是13点
                if(date.getMinutes()>30){
                    timeOptions = new String[]{tomorrowDate+times[0], tomorrowDate+times[1], tomorrowDate+times[2], tomorrowDate+times[3],
                            afterTomorrowDate+times[0], afterTomorrowDate+times[1], afterTomorrowDate+times[2], afterTomorrowDate+times[3]};
                }else{
                    timeOptions = new String[]{todayDate + times[2], todayDate + times[3],
                            tomorrowDate+times[0], tomorrowDate+times[1], tomorrowDate+times[2], tomorrowDate+times[3],
                            afterTomorrowDate+times[0], afterTomorrowDate+times[1], afterTomorrowDate+times[2], afterTomorrowDate+times[3]};
                }
            }else{
                timeOptions = new String[]{todayDate + times[2], todayDate + times[3],
                        tomorrowDate+times[0], tomorrowDate+times[1], tomorrowDate+times[2], tomorrowDate+times[3],
                        afterTomorrowDate+times[0], afterTomorrowDate+times[1], afterTomorrowDate+times[2], afterTomorrowDate+times[3]};
            }

        }else{
            timeOptions = new String[]{tomorrowDate+times[0], tomorrowDate+times[1], tomorrowDate+times[2], tomorrowDate+times[3],
                    afterTomorrowDate+times[0], afterTomorrowDate+times[1], afterTomorrowDate+times[2], afterTomorrowDate+times[3]};
        }

    }


    @Override
    protected void initView() {
        receiveTimeText = (TextView) findViewById(R.id.tv_receive_time);
        receiveSiteText = (TextView) findViewById(R.id.tv_receive_site);
        receiveTimeLayout = (LinearLayout) findViewById(R.id.layout_receive_time);
        detailsListView = (ListView) findViewById(R.id.lv_order_details);
        countPriceText = (TextView) findViewById(R.id.tv_count_price);
        payButton = (Button) findViewById(R.id.bt_pay);
        timeSelectTipText = (TextView) findViewById(R.id.tv_time_select_tip);
        couponText = (TextView) findViewById(R.id.tv_coupons);
        couponLayout = (LinearLayout) findViewById(R.id.layout_coupons);

        // selectedCoupon is still null here, so this only formats the starting total and sets the
        // pay button.
        updateTotalPrice(totalPrice);

        receiveSiteText.setText(siteInfo.getVName());

        // The adapter gets this activity as its QuantityChangeListener, so list edits arrive in
        // onQuantityChanged.
        OrderDetailAdapter adapter = new OrderDetailAdapter(context, selectedProducts, this);
        detailsListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        // Rebuilt on each initData call, so the options reflect the time at which the screen was
        // set up.
        buildTimeOptions();

        receiveTimeLayout.setOnClickListener(new ShowPickDialogClickListener(this));

        payButton.setOnClickListener(new SubmitOrderClickListener(this));

        couponLayout.setOnClickListener(new CouponSelectClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the bank card payment, paid or not, the user returns to the vegetables
        // protocol screen. Both paths clear the activities above the target and close this page.
        if(requestCode==9900){ //返回下单协议页
            if(resultCode==RESULT_OK){
                Intent intent = new Intent(context, VegetablesProtocolActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }else{
                Intent intent = new Intent(context, VegetablesProtocolActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }else if(requestCode==9989){ //返回的为优惠券的逻辑
            if (resultCode == RESULT_OK) {
                selectedCoupon = (CouponInfo) data.getSerializableExtra("CouponInfo");
                updateTotalPrice(totalPrice);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegetables_order_confirm);
        setActionBarTitle("确认订单", true);
        bankCardController = new BankCardController(VegetablesOrderConfirmActivity.this, "http://pay.shop.example:81/YiPayCallBack.aspx");
        // Site info must be loaded before initView, which shows the site name.
        siteInfo = SiteInfoPrefs.getInstance(context).loadSiteInfo();

        selectedProducts = (List<SiteProductInfo>) getIntent().getSerializableExtra("siteProductOrderList");
        // The starting pre-coupon total is read from the extra named "Count", defaulting to 0.
        totalPrice = getIntent().getFloatExtra("Count",0);
        couponCalculator = new CouponCalculator(selectedProducts);

        initView();
        initData();

        // Runs after the views and handlers are set up. The result arrives through
        // CouponLoadCallback.
        loadCoupons();  //加载可用的优惠券
    }

    @Override
    public boolean onQuantityChanged(boolean isAdd, SiteProductInfo product) {
        boolean result = false;
        if (isAdd) { //增加操作

            PriceQuote quote = new PriceQuote(selectedProducts, product);

            Map resultMap = quote.buildResult();

            boolean isSuccess = (boolean) resultMap.get("isSuccess");
            if (isSuccess) {
                // Building BigDecimal from the float's string keeps short decimals exact. Example:
                // total 10.0 plus price 2.5 gives 12.5, and a later subtract of addPrice 2.5
                // brings it back to 10.0.
                BigDecimal total = new BigDecimal(totalPrice+"");
                BigDecimal addPrice = new BigDecimal(((float)resultMap.get("price"))+"");
                // Each successful add overwrites addPrice, so a subtract removes the price of the
                // most recent add for that product.
                product.setAddPrice(addPrice.floatValue());

                totalPrice = total.add(addPrice).floatValue();
                updateTotalPrice(totalPrice);

                if (((String) resultMap.get("message")) != null)
                    ToastUtil.showToast(context,((String) resultMap.get("message"))); //若有提示信息,则显示

            } else {
                ToastUtil.showToast(context,((String) resultMap.get("message")));
            }

            // Runs on failure too, and a second time after a success, so the display always
            // matches totalPrice afterwards.
            updateTotalPrice(totalPrice);
            result = isSuccess;

        }else{ //减少操作
            BigDecimal total = new BigDecimal(totalPrice+"");
            // The subtract uses the stored addPrice instead of asking PriceQuote for a new price.
            BigDecimal subactPrice = new BigDecimal(product.getAddPrice()+"");
            totalPrice = total.subtract(subactPrice).floatValue();

            updateTotalPrice(totalPrice);
            result = true;
        }
        return result;
    }


    private void loadCoupons() { //加载优惠券
        //加载用户的优惠券
        HashMap<String, Object> param = new HashMap<>();
        // The customer id comes from the signed-in user. The two type codes are fixed values sent
        // with every request.
        param.put("CId", userInfo.getId());
        param.put("RollType", "1001");
        param.put("ServiceType","1008");

        TiniBaseApi.getListCustomerRoll(param, new CouponLoadCallback(VegetablesOrderConfirmActivity.this));
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // With returnToProtocol set, CLEAR_TOP brings the protocol screen forward and no
            // result is set. Otherwise the list and pre-coupon total go back under the lowercase
            // key "count".
            if (returnToProtocol) {
                Intent intent = new Intent(context, VegetablesProtocolActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            } else {
                Intent intent = new Intent();
                intent.putExtra("siteProductOrderList", (Serializable) selectedProducts);
                intent.putExtra("count", totalPrice);
                setResult(RESULT_OK, intent);
                finish();
            }

            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The action bar's Home button follows the same two paths as the Back key.
        if (item.getItemId() == android.R.id.home) {
            if (returnToProtocol) {
                Intent intent = new Intent(context, VegetablesProtocolActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }else {
                Intent intent = new Intent();
                intent.putExtra("siteProductOrderList", (Serializable) selectedProducts);
                intent.putExtra("count", totalPrice);
                setResult(RESULT_OK, intent);
                finish();
            }
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}

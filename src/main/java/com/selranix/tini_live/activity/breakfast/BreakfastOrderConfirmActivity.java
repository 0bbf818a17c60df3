/*
 * Confirms a breakfast selection passed in through the "orderList", "count" and "site" extras,
 * lets the user change quantities and pick a coupon, then places and pays the order. Quantity
 * changes go through confirmChange, which lets SelectionTotal decide the new total, and
 * updatePrice re-checks any chosen coupon against that total with CouponCalculator. The pay button
 * calls submitOrder, and OrderSubmitCallback stores orderNum and orderAmount on this activity
 * before pay can run. PayCallback or the card result (9900) then ends in backToProtocol. Leaving
 * by back or the home arrow returns the edited selection as the result rather than dropping it.
 */
package com.selranix.tini_live.activity.breakfast;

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
import com.selranix.tini_live.activity.breakfast.adapter.OrderDetailAdapter;
import com.selranix.tini_live.activity.breakfast.adapter.OrderQuantityListener;
import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.entity.site.ESiteInfo;
import com.selranix.tini_live.entity.vegetables.VegetablesOrderDetailInputVo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.pricing.CouponCalculator;
import com.selranix.tini_live.pricing.activity.SelectionTotal;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认早餐订单: the chosen breakfast with its quantities, the best coupon for it, then the order is
 * placed and paid by T宝 password (1006) or bank card (1009).
 */
public class BreakfastOrderConfirmActivity extends BaseActivity implements OrderQuantityListener {
    private TextView siteText;
    private ListView detailsListView;
    private LinearLayout couponLayout;
    private TextView couponText;
    private TextView countPriceText;
    private Button payButton;

    /**
     * Built with the page the card payment returns to; PayCallback uses it for pay type 1009.
     */
    BankCardController bankCardController;
    ESiteInfo siteInfo;
    List<SiteProductInfo> selectedProducts;
    /**
     * Total before any coupon, seeded from the "count" extra and replaced by each accepted
     * quantity change.
     */
    float totalPrice = 0;
    /**
     * Last discounted total from CouponCalculator; it is shown only while selectedCoupon is set
     * and the total is above zero.
     */
    private float afterCouponPrice = 0;
    CouponCalculator priceCalculator;
    List<CouponInfo> couponList;
    /**
     * Null while no coupon applies; updatePrice sets it back to null when the calculator reports
     * that it no longer fits.
     */
    CouponInfo selectedCoupon;
    /**
     * Set by OrderSubmitCallback once the order is placed; pay sends it, so paying has to wait
     * until the order exists.
     */
    String orderNum;
    /**
     * The MoneySF string of the placed order, shown as the amount on the password dialog.
     */
    String orderAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakfast_order_confirm);
        setActionBarTitle("确认订单", true);
        bankCardController = new BankCardController(this, "http://pay.shop.example:81/YiPayCallBack.aspx");
        // The caller must put a Serializable list of SiteProductInfo under "orderList"; the same
        // list object goes to the adapter, the calculator and SelectionTotal, and returnSelection
        // sends it back.
        selectedProducts = (List<SiteProductInfo>) getIntent().getSerializableExtra("orderList");
        totalPrice = getIntent().getFloatExtra("count", 0);
        siteInfo = getIntent().getParcelableExtra("site");
        priceCalculator = new CouponCalculator(selectedProducts);
        initView();
        initData();
        // Runs after initView and initData, so the views already exist when the coupon request
        // answers.
        loadCoupons();
    }

    @Override
    protected void initView() {
        siteText = (TextView) findViewById(R.id.tv_receive_site);
        detailsListView = (ListView) findViewById(R.id.lv_order_details);
        couponLayout = (LinearLayout) findViewById(R.id.layout_coupons);
        couponText = (TextView) findViewById(R.id.tv_coupons);
        countPriceText = (TextView) findViewById(R.id.tv_count_price);
        payButton = (Button) findViewById(R.id.bt_pay);
        siteText.setText(siteInfo.getVName());
        detailsListView.setAdapter(new OrderDetailAdapter(context, selectedProducts, this));
        // No coupon is selected yet, so the first render shows the plain total passed in.
        updatePrice(totalPrice);
    }

    @Override
    protected void initData() {
        couponLayout.setOnClickListener(new CouponClickListener(this));
        payButton.setOnClickListener(new OrderSubmitClickListener(this));
    }

    /**
     * Asks for the customer's coupons with the RollType and ServiceType codes sent as fixed
     * values; the answer goes to CouponListCallback.
     */
    private void loadCoupons() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CId", userInfo.getId());
        params.put("RollType", "1001");
        params.put("ServiceType", "1006");
        TiniBaseApi.getListCustomerRoll(params, new CouponListCallback(this));
    }

    /**
     * Shows the total, less the chosen coupon while it still fits the order.
     */
    void updatePrice(float count) {
        if (selectedCoupon != null) {
            // The coupon is priced against the field totalPrice, not the count argument; every
            // caller in this class passes totalPrice, so the two agree.
            Map<String, Object> res = priceCalculator.calculateCouponPrice(selectedCoupon, totalPrice);
            if ((Boolean) res.get("IsAccord")) {
                // The casts rely on the map holding Float values under AfterCouponPrice and
                // CouponPrice.
                afterCouponPrice = (float) res.get("AfterCouponPrice");
                couponText.setText(selectedCoupon.getCRName() + "  -￥"
                        + new DecimalFormat("#0.00").format((float) res.get("CouponPrice")));
            } else {
                selectedCoupon = null;
                couponText.setText("优惠券");
                ToastUtil.showToast(context, "优惠券不符合要求，请重新选择新的优惠券");
            }
        }
        // Example: a total of 30.00 with a coupon bringing it to 25.00 shows 25.00元; at a total of
        // 0 the plain 0.00元 is shown even though a coupon is still kept.
        float shown = selectedCoupon != null && count > 0 ? afterCouponPrice : count;
        countPriceText.setText(new DecimalFormat("#0.00").format(shown) + "元");
        // Disabling the button at zero keeps an empty order from being placed.
        payButton.setEnabled(count > 0);
    }

    @Override
    public boolean confirmChange(boolean increased, SiteProductInfo product) {
        // SelectionTotal returns the new total, or null to refuse; a refusal leaves totalPrice
        // unchanged and false goes back to the caller.
        Float changed = SelectionTotal.change(context, increased, selectedProducts, product, totalPrice);
        if (changed == null) {
            return false;
        }
        totalPrice = changed;
        updatePrice(totalPrice);
        return true;
    }

    /**
     * Places the order for the site with every line that still has a quantity.
     */
    void submitOrder() {
        List<VegetablesOrderDetailInputVo> orderDetail = new ArrayList<>();
        for (SiteProductInfo product : selectedProducts) {
            // Lines brought down to zero on this screen are left out of the order.
            if (product.getSize() > 0) {
                VegetablesOrderDetailInputVo detail = new VegetablesOrderDetailInputVo();
                detail.setIntPid(product.getProductId());
                detail.setIntCount(product.getSize() + "");
                orderDetail.add(detail);
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("intCid", userInfo.getId());
        params.put("strVNum", siteInfo.getVNum());
        params.put("OrderDetail", orderDetail);
        // An empty CCRId is sent when no coupon is chosen.
        params.put("CCRId", selectedCoupon != null ? selectedCoupon.getCCR_Id() : "");
        LogCabinApi.builderBreakfastOrderList(params, new OrderSubmitCallback(this));
    }

    /**
     * Pays the placed order: pwd is the DES-encrypted T宝 password for 1006, "" for 1009.
     */
    void pay(String pwd, String payType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("intCid", userInfo.getId());
        params.put("strPayType", payType);
        params.put("strOrderNum", orderNum);
        params.put("strPwd", pwd);
        params.put("strActionType", "1001");
        // PayCallback keeps payType so it can tell a T宝 reply from a bank card reply.
        LogCabinApi.payForBreakfastOrder(params, new PayCallback(this, payType));
    }

    /**
     * Once the order is placed, the booking starts again from the breakfast list.
     */
    void backToProtocol() {
        Intent intent = new Intent(context, BreakfastProtocolActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes the screens above BreakfastProtocolActivity in the task,
        // so the placed order's screens do not stay on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9900: back from the bank card payment of the placed order, paid or not.
        if (requestCode == 9900) {
            // Any result code leads back, so a card payment left unpaid still closes this screen;
            // the order stays placed either way.
            backToProtocol();
        }
        // 9989: the coupon picked on SelectCouponActivity.
        if (requestCode == 9989 && resultCode == RESULT_OK) {
            // The picked coupon is checked at once by updatePrice, which drops it if it does not
            // fit the current total.
            selectedCoupon = (CouponInfo) data.getSerializableExtra("CouponInfo");
            updatePrice(totalPrice);
        }
    }

    /**
     * Always returns RESULT_OK with the list and total, even when nothing changed, so the caller
     * can sync its quantities.
     */
    private void returnSelection() {
        Intent intent = new Intent();
        intent.putExtra("orderList", (Serializable) selectedProducts);
        intent.putExtra("count", totalPrice);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down counts, so holding back does not return twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            returnSelection();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow takes the same path as back.
        if (item.getItemId() == android.R.id.home) {
            returnSelection();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

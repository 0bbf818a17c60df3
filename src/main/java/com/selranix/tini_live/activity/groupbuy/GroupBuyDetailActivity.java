/*
 * Shows one group buy's web page. When the caller sets IsBuy and passes its GroupBuyInfo, it also
 * shows an order panel holding that single item. Quantity changes from the order list are bounded
 * and repriced here, and totalPrice keeps the result for the pay prompt. orderParams builds the
 * join request from the same GroupBuyInfo, so the count sent is whatever that object's size holds.
 * Returning under request 9900 always moves on to the group-buy order list.
 */
package com.selranix.tini_live.activity.groupbuy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.groupbuy.adapter.BreakfastOrderAdapter;
import com.selranix.tini_live.activity.order.groupbuy.GroupBuyOrderActivity;
import com.selranix.tini_live.activity.groupbuy.adapter.QuantityChangeListener;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.controller.WebViewController;
import com.selranix.tini_live.entity.groupbuy.GroupBuyInfo;
import com.selranix.tini_live.prefs.SiteInfoPrefs;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One group buy: its page (Url), and while it can be joined (IsBuy) the count to buy and the
 * order, paid by T宝 password when C_AGroupType is 1001 and by bank card otherwise.
 */
public class GroupBuyDetailActivity extends BaseActivity implements QuantityChangeListener {
    private WebView webView;
    private ImageView shareButton;
    private LinearLayout orderLayout;
    private ListView orderListView;
    private TextView countPriceText;
    private Button payButton;

    BankCardController bankCardController;
    String groupBuyId;
    String groupType;
    String groupName;
    String url;
    GroupBuyInfo groupBuyInfo;
    /**
     * Formatted total for the current count. It stays "0" when no order panel is shown, and it is
     * the amount shown in the T宝 password prompt.
     */
    String totalPrice = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy_detail);
        // All of these come from the launching intent. A missing GroupBuyInfo hides the order
        // panel in initData.
        url = getIntent().getStringExtra("Url");
        groupBuyId = getIntent().getStringExtra("CAGPId");
        groupType = getIntent().getStringExtra("C_AGroupType");
        groupName = getIntent().getStringExtra("CAName");
        groupBuyInfo = (GroupBuyInfo) getIntent().getSerializableExtra("GroupBuyInfo");
        setActionBarTitle(groupName, true);
        bankCardController = new BankCardController(this, "http://callback.example:81/YiPayCallBack.aspx");
        initView();
        initData();
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.webview_content);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        orderLayout = (LinearLayout) findViewById(R.id.layout_order);
        orderListView = (ListView) findViewById(R.id.lv_order_details);
        countPriceText = (TextView) findViewById(R.id.tv_count_price);
        payButton = (Button) findViewById(R.id.bt_pay);
    }

    @Override
    protected void initData() {
        WebViewController controller = new WebViewController(webView, this);
        controller.setupSettings();
        controller.initClient();
        // The page loads whether or not the order panel is shown.
        webView.loadUrl(url);
        shareButton.setOnClickListener(new ShareClickListener(this));
        // The panel needs both the IsBuy flag and a GroupBuyInfo. Otherwise it is hidden and the
        // pay button gets no listener.
        if (getIntent().getBooleanExtra("IsBuy", false) && groupBuyInfo != null) {
            orderLayout.setVisibility(View.VISIBLE);
            List<GroupBuyInfo> items = new ArrayList<>();
            items.add(groupBuyInfo);
            // The adapter gets a one-item list whose element is groupBuyInfo itself, with this
            // activity as its QuantityChangeListener.
            orderListView.setAdapter(new BreakfastOrderAdapter(context, items, this));
            payButton.setOnClickListener(new PayClickListener(this));
            // Shows the starting total for the count the info already carries.
            showTotal(groupBuyInfo.getSize());
        } else {
            orderLayout.setVisibility(View.GONE);
        }
    }

    private void showTotal(int count) {
        // BigDecimal keeps the price exact. stripTrailingZeros drops zeros after the point, and
        // toPlainString avoids exponent form. For example, 12.50 × 2 = 25.00 becomes "25", and 50
        // × 2 = 100 is stripped to 1E+2 but still prints "100".
        totalPrice = new BigDecimal(groupBuyInfo.getPresentPrice()).multiply(new BigDecimal(count))
                .stripTrailingZeros().toPlainString();
        countPriceText.setText("￥" + totalPrice);
        // Paying needs a count of at least 1.
        payButton.setEnabled(count > 0);
    }

    /**
     * Asked before the count changes: 0 to 99.
     */
    @Override
    public boolean onQuantityChanged(boolean isAdd, GroupBuyInfo info) {
        // The new count is worked out from the info's current size. For example, size 99 plus one
        // gives 100, which is refused, and showTotal is not called, so the total stays as it was.
        int count = isAdd ? info.getSize() + 1 : info.getSize() - 1;
        if (count < 0 || count > 99) {
            return false;
        }
        showTotal(count);
        return true;
    }

    /**
     * The order with its payment: pwd is the DES-encrypted T宝 password for 1006, "" for 1009.
     */
    HashMap<String, Object> orderParams(String payType, String pwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("intCid", userInfo.getId());
        params.put("intCAGPId", groupBuyId);
        // The count is read from groupBuyInfo, the same object the order list shows, and is sent
        // as text.
        params.put("intCount", String.valueOf(groupBuyInfo.getSize()));
        params.put("strVNum", SiteInfoPrefs.getInstance(context).loadSiteInfo().getVNum());
        params.put("strPayType", payType);
        params.put("strPwd", pwd);
        params.put("strActionType", "1001");
        return params;
    }

    /**
     * 9900: back from the bank card payment; the order, paid or not, is in the group-buy orders.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9900) {
            Intent intent = new Intent(context, GroupBuyOrderActivity.class);
            // CLEAR_TOP brings back an order list already in the task and closes the screens above
            // it instead of stacking a new one. This screen then closes too.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity is torn down, releasing the page it holds.
        webView.destroy();
        super.onDestroy();
    }
}

/*
 * Builds the order confirmation from the cart items passed in the intent, asks the server for a
 * preview of them against the chosen address, and pays for the result. The preview request goes
 * out from initData and again after each address pick. The shop list then reports each shop's
 * price and order entry back through onOrderChanged, which keeps the running total. Submitting
 * opens a payment choice, and pay sends one JSON confirmation holding the address, the total, the
 * payment type and every shop's order with its buyer message. openRedLuckBag opens the red
 * envelope kept from the last shop that offered one.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.order.buything.BuyThingsOrderActivity;
import com.selranix.tini_live.activity.buythings.adapter.OrderChangeListener;
import com.selranix.tini_live.activity.buythings.adapter.OrderConfirmAdapter;
import com.selranix.tini_live.api.TiniSalesApi;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.SchedulePerson;
import com.selranix.tini_live.entity.buyThings.OrderShopInfo;
import com.selranix.tini_live.entity.buyThings.OrdersConfirmationInfo;
import com.selranix.tini_live.entity.buyThings.ToBeOrderInputVo;
import com.selranix.tini_live.entity.buyThings.ToBeOrderShopInfo;
import com.selranix.tini_live.views.NoScrollListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 确认订单: the chosen cart items per shop with delivery, the receiver, the buyer's message to each
 * shop, and payment by T宝 password (1006) or bank card (1009).
 */
public class BuyThingsOrderConfirmAct extends BaseActivity implements OrderChangeListener {
    SmoothProgressBar progressBar;
    LinearLayout addressLayout;
    TextView emptyAddressView;
    EditText nameEditText;
    EditText phoneEditText;
    EditText addressEditText;
    NoScrollListView shopListView;
    private TextView totalPriceView;
    private Button submitButton;

    /**
     * Cart items from the caller, each stamped with the page tag, serialized whole into every
     * preview request.
     */
    List<ToBeOrderInputVo> selectedItems;
    /**
     * Sent as intAid in both the preview and the confirmation; replaced by the picked address's id
     * on a 9999 result.
     */
    String selectedAddressId = "";
    String receiverName;
    String receiverPhone;
    String receiverAddress;
    int redShowCount;
    int redNotShowCount;
    List<ToBeOrderShopInfo> shopList;
    OrderConfirmAdapter orderAdapter;
    /**
     * Per-shop prices and order entries, each replaced wholesale by every onOrderChanged call;
     * shopOrders is the list pay sends.
     */
    HashMap<String, Double> shopPrices = new HashMap<>();
    /**
     * Buyer messages keyed by shop id; pay copies each one into the order entry with the same shop
     * id.
     */
    HashMap<String, String> buyerMessages = new HashMap<>();
    HashMap<String, String> shopRemarks = new HashMap<>();
    List<OrderShopInfo> shopOrders = new ArrayList<>();
    /**
     * Sum of the shop prices as a plain decimal string, sent as the order total.
     */
    String totalAmount = "0";
    /**
     * The red envelope a shop lets this order open once it is paid.
     */
    String redLuckBagId;
    BankCardController paymentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_things_order_confirm);
        setActionBarTitle("确认订单", true);
        paymentManager = new BankCardController(this, "http://pay.shop.example:81/YiPayCallBack.aspx");
        // The extra must hold a list. Every item gets the page tag before initData serializes the
        // items, so this loop has to stay ahead of initData.
        selectedItems = (List<ToBeOrderInputVo>) getIntent().getSerializableExtra("selectedJson");
        for (ToBeOrderInputVo item : selectedItems) {
            item.setStrType(getIntent().getStringExtra("pageTag"));
        }
        // initView must run first, because initData attaches listeners to the views it looks up.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        addressLayout = (LinearLayout) findViewById(R.id.layout_address);
        emptyAddressView = (TextView) findViewById(R.id.tv_no_address);
        nameEditText = (EditText) findViewById(R.id.et_receiver_name);
        phoneEditText = (EditText) findViewById(R.id.et_receiver_phone);
        addressEditText = (EditText) findViewById(R.id.et_receiver_address);
        shopListView = (NoScrollListView) findViewById(R.id.lv_shop);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        submitButton = (Button) findViewById(R.id.bt_submit);
    }

    @Override
    protected void initData() {
        addressLayout.setOnClickListener(new PickAddressClickListener(this));
        emptyAddressView.setOnClickListener(new PickAddressClickListener(this));
        submitButton.setOnClickListener(new SubmitOrderClickListener(this));
        // Preview with the address as it stands; the callback fills the shop list.
        TiniSalesApi.waitOrderList(previewParams(), new OrderConfirmLoadCallback(this));
    }

    private HashMap<String, Object> previewParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("intCid", userInfo.getId());
        params.put("intAid", selectedAddressId);
        params.put("strToBeOrderInput", new Gson().toJson(selectedItems));
        return params;
    }

    /**
     * Called by the shop list whenever it draws a shop: keeps each shop's price and order entry,
     * and shows their sum.
     */
    @Override
    public void onOrderChanged(HashMap<String, Double> prices, List<OrderShopInfo> orders) {
        shopPrices = prices;
        shopOrders = orders;
        // Summing BigDecimals built from each price's string form keeps 0.1 plus 0.2 at 0.3, where
        // the double sum would give 0.30000000000000004.
        BigDecimal total = new BigDecimal("0");
        for (Double price : prices.values()) {
            total = total.add(new BigDecimal(String.valueOf(price)));
        }
        // stripTrailingZeros turns 12.50 plus 3.50 into 16, and toPlainString keeps 100 from
        // printing as 1E+2.
        totalAmount = total.stripTrailingZeros().toPlainString();
        totalPriceView.setText("￥" + totalAmount);
        // shopList must already hold the preview's shops. When several shops offer a red envelope,
        // the last one in the list wins.
        for (ToBeOrderShopInfo shop : shopList) {
            if (shop.getCanOpenGiftPacks() != null) {
                redLuckBagId = shop.getCanOpenGiftPacks().getRedId();
            }
        }
    }

    /**
     * The receiver is filled in: choose how to pay.
     */
    void submitOrder() {
        showButtonDialog(new CancelDialogClickListener(this), new PayClickListener(this));
    }

    /**
     * Places and pays the order: pwd is the DES-encrypted T宝 password for 1006, "" for 1009.
     */
    void pay(String pwd, String payType) {
        // A shop with no message typed gets an empty message rather than none.
        for (OrderShopInfo order : shopOrders) {
            order.setStrMsg(buyerMessages.containsKey(order.getIntShopId())
                    ? buyerMessages.get(order.getIntShopId()) : "");
        }
        OrdersConfirmationInfo confirmation = new OrdersConfirmationInfo();
        confirmation.setActionType("1001");
        confirmation.setStrTbaoPwd(pwd);
        confirmation.setIntAid(selectedAddressId);
        confirmation.setIntCid(userInfo.getId());
        confirmation.setPayType(payType);
        confirmation.setDecTotoalMoneys(totalAmount);
        confirmation.setShopsList(shopOrders);
        HashMap<String, Object> params = new HashMap<>();
        // The whole confirmation goes as one JSON string, and PayCallback is also given the
        // payment type.
        params.put("strOrdersConfirmation", new Gson().toJson(confirmation));
        TiniSalesApi.payForSalesOrder(params, new PayCallback(this, payType));
    }

    void openRedLuckBag() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("intCid", userInfo.getId());
        // Sends the red id kept by the last onOrderChanged call.
        params.put("intRedId", redLuckBagId);
        TiniSalesApi.redBagLuck(params, new OpenRedLuckBagCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9900: back from the bank card payment; the order, paid or not, is in the order list.
        if (requestCode == 9900) {
            startActivity(new Intent(this, BuyThingsOrderActivity.class));
            finish();
        }
        // 9999: the address picked on DeliveryAddressAct; delivery is priced again for it.
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            // Only the picked address's id is kept here.
            SchedulePerson address = (SchedulePerson) data.getSerializableExtra("receiverInfo");
            selectedAddressId = String.valueOf(address.getId());
            addressLayout.setVisibility(View.VISIBLE);
            emptyAddressView.setVisibility(View.GONE);
            // Old shop rows are cleared and the progress bar is shown while the preview is priced
            // for the new address; the reload callback handles the reply.
            shopListView.removeAllViews();
            progressBar.setVisibility(View.VISIBLE);
            TiniSalesApi.waitOrderList(previewParams(), new OrderConfirmReloadCallback(this));
        }
    }
}

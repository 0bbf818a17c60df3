/*
 * Shows the summary of a car-wash order that already exists on the server and lets the user pay
 * for it in one of two ways. initView reads the order code, service, car, address, time, payable
 * price and location point from the launching Intent and fills the views. initData then wires the
 * pay button. The selected row of the pay-type list decides the path: row 0 opens a confirmation
 * dialog, and row 1 posts payment parameters through TiniBaseApi with a callback that wraps
 * payController. A successful 1001 result, or any return with request code 9900, sends the
 * location order message and moves on to the wash-order list.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.order.washcar.WashCarOrderActivity;
import com.selranix.tini_live.adapter.MenuAdapter;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.car.CarWashServiceInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ChatApi;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.HashMap;

public class CarWashGenerateOrderActivity extends BaseActivity implements View.OnClickListener, ResultListener {

    private ImageView carImageView;
    private TextView serviceNameView, servicePriceView, serviceContentView, carInfoView, carAddressView, serviceTimeView,
            countView;
    private NoScrollListView payTypeList;
    private Button payButton;
    /**
     * The server order code from the "orderCode" extra. It is sent both with the online payment
     * request and with the location order message.
     */
    String orderCode;
    private CarWashServiceInfo serviceInfo;
    /**
     * realPrice is kept as the string that came in the Intent, so the value shown is the value
     * sent as PayMoney. initView replaces a missing, empty or non-positive value with the
     * service's list price.
     */
    private String carInfo, carAddress, realPrice, serviceTime;
    private MenuAdapter payTypeAdapter;
    /**
     * Built in onCreate and handed to the online-payment callback in onClick. onClick can only run
     * after initData has wired the button, so the controller always exists by then.
     */
    BankCardController payController;
    private String currPointStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_wash_generate_order);
        setActionBarTitle("支付订单", true);
        payController = new BankCardController(this, "http://payment.example:81/YiPayCallBack.aspx");
        initView();
        initData();
    }

    @Override
    protected void initView() {
        carImageView = (ImageView) findViewById(R.id.iv_order_car_image);
        serviceNameView = (TextView) findViewById(R.id.tv_order_service_name);
        servicePriceView = (TextView) findViewById(R.id.tv_order_service_price);
        serviceContentView = (TextView) findViewById(R.id.tv_order_service_content);
        carInfoView = (TextView) findViewById(R.id.tv_order_carinfo);
        carAddressView = (TextView) findViewById(R.id.tv_order_car_address);
        serviceTimeView = (TextView) findViewById(R.id.tv_order_service_time);
        countView = (TextView) findViewById(R.id.tv_order_count);
        payButton = (Button) findViewById(R.id.btn_order_pay);
        payTypeList = (NoScrollListView) findViewById(R.id.nslv_order_pay_type);
        Intent intent = getIntent();
        orderCode = intent.getStringExtra("orderCode");
        // serviceInfo must be present, because its getters are called below with no null check.
        serviceInfo = (CarWashServiceInfo) intent.getSerializableExtra("serviceInfo");
        // Read as a Serializable and cast to String, so the sender must put a String. The
        // scheduling screen puts the trimmed car text.
        carInfo = (String) intent.getSerializableExtra("carInfo");
        carAddress = intent.getStringExtra("carAddress");
        serviceTime = intent.getStringExtra("serviceTime");
        realPrice = intent.getStringExtra("realPrice");
        currPointStr = intent.getStringExtra("currPointStr");
        String serverUrl = intent.getStringExtra("serverUrl");
        // The image URL is the server base from the "serverUrl" extra followed by the service's
        // relative image path.
        ImageLoader.getInstance(context).display(serverUrl + serviceInfo.getImagePath(), carImageView);
        serviceNameView.setText(serviceInfo.getWashTitle());
        serviceContentView.setText(serviceInfo.getWashDescription());
        servicePriceView.setText("￥\t" + serviceInfo.getWashPrice());
        carInfoView.setText("车辆信息: " + carInfo);
        carAddressView.setText("车辆地址:" + carAddress);
        serviceTimeView.setText("服务时间: " + serviceTime);
        // Price fallback, traced: a missing or "" value gives the list price. "0.0", which the
        // scheduling screen sends when no coupon applies, parses to 0, fails the > 0 test and also
        // gives the list price. "18.5" is shown as ￥18.5 unchanged.
        if (realPrice == null || realPrice.equals("")) {
            realPrice = String.valueOf(serviceInfo.getWashPrice());
            countView.setText("￥" + realPrice);
        } else {
            if (Float.parseFloat(realPrice) > 0) {
                countView.setText("￥" + realPrice);
            } else {
                realPrice = String.valueOf(serviceInfo.getWashPrice());
                countView.setText("￥" + realPrice);
            }
        }
        // There are two rows with one icon each. The icon order must match the order of the
        // entries in both string arrays, because onClick branches on the selected index.
        payTypeAdapter = new MenuAdapter(context, new int[] {R.drawable.icon_myself_card_tbao, R.drawable.icon_pay_onlinebank},
                getResources().getStringArray(R.array.order_pay_descriptions),
                getResources().getStringArray(R.array.order_pay_detaileds),
                0, payTypeList);
        payTypeList.setAdapter(payTypeAdapter);
    }

    @Override
    protected void initData() {
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_pay:
                // Index 0 asks for confirmation of the amount in a dialog whose listeners hold
                // this activity. Index 1 starts online payment. Any other index does nothing.
                switch (payTypeAdapter.getSelectedIndex()) {
                    case 0:
                        showMessageDialog("￥" + realPrice, new PayConfirmListener(this), new PayCancelListener(this));
                        break;
                    case 1:
                        // Parameters for the wait-pay call. PayMoney is the same realPrice string
                        // shown in countView, and Cid is the logged-in user's id.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("strOrderCode", orderCode);
                        params.put("PayMoney", realPrice);
                        params.put("strAPIType", "1002");
                        params.put("ActionType", "1001");
                        params.put("IfOtherPay", "false");
                        params.put("OrderType", "1002");
                        params.put("Cid", userInfo.getId());
                        TiniBaseApi.waitPayFor(params, new PayForOrderCallback(this, payController));
                        break;
                }
                break;
        }
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            // Only state 1001 shows the paying dialog; other states are ignored.
            case 1001:
                showProgressDialog("支付中...");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(WebServiceResult result, int requestCode) {
        switch (requestCode) {
            case 1001:
                // On success the returned JSON set is toasted and the location order message is
                // sent. requestPay is called on messageDialog before the dialog is cancelled. The
                // screen then opens the order list and finishes, so Back does not return to the
                // paid order.
                if (result.isSuccess()) {
                    ToastUtil.showToast(context, result.getJsonSet());
                    ChatApi.sendLocationOrderMessage(currPointStr, orderCode);
                    messageDialog.requestPay(userInfo.getId());
                    messageDialog.cancel();
                    Intent intent = new Intent(context, WashCarOrderActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(context, result.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed(int state) {
        // Only the progress dialog is dismissed; the screen and the selected pay type stay as they
        // were.
        dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled whatever the resultCode is. FLAG_ACTIVITY_CLEAR_TOP brings an order list already
        // in the task to the front and closes the activities above it.
        if (requestCode == 9900) {
            ChatApi.sendLocationOrderMessage(currPointStr, orderCode);
            Intent intent = new Intent(context, WashCarOrderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

}

/*
 * Books a car wash. onCreate opens the "TINI_SETTING" prefs, and the fields saved from the last
 * accepted order prefill the form. The screen then fetches the service whose id was last saved
 * (default "0") as request 1001 and, on success, loads the user's coupons. Address and car picks
 * come back through a broadcast receiver that is registered in onCreate and unregistered in
 * onDestroy. The service list and the coupon picker return through onActivityResult with codes
 * 9988 and 9989. The schedule button checks the fields in a fixed order, posts the order as JSON
 * under request 1002, and on success saves the form to prefs and opens the payment screen with the
 * order code and the coupon-adjusted price.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.order.washcar.WashCarOrderActivity;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.dialog.OnTimeSelectedListener;
import com.selranix.tini_live.dialog.WheelTimePickerDialog;
import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.car.CarInfo;
import com.selranix.tini_live.entity.car.CarWashOrderInfo;
import com.selranix.tini_live.entity.car.CarWashServiceInfo;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.pricing.CouponCalculator;
import com.selranix.tini_live.util.ImageLoader;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleWashCarOrderActivity extends BaseActivity implements View.OnClickListener, ResultListener,
        OnTimeSelectedListener {

    private LinearLayout timeLayout, addressLayout, serviceLayout, carInfoLayout, couponsLayout;
    private TextView timeText, serviceNameText, serviceContentText, servicePriceText;
    TextView addressText, carInfoText, couponText;
    private ImageView carImage;
    EditText nameEdit;
    private EditText phoneEdit, requirementEdit;
    private Button scheduleButton;
    /**
     * Null until the 1001 result or a 9988 return sets it. The schedule button refuses to build an
     * order while it is null.
     */
    CarWashServiceInfo selectedService;
    /**
     * currPoint, area and carInfoId are loaded from prefs in initView and written back after an
     * accepted order. area is put in front of the address text both in the order and in the
     * payment screen extras.
     */
    String currPoint, area, carInfoId;
    private PrefsHelper settingStore;
    private SmoothProgressBar progressBar;
    private String serverUrl;
    private BankCardController payController;
    CarInfo selectedCar;
    List<CouponInfo> coupons;
    /**
     * couponCalculator is created in onCreate and used only when a coupon is picked (9989).
     */
    CouponCalculator couponCalculator;
    /**
     * Null when no coupon has been picked or the picked one does not apply. Only a non-null coupon
     * sets CCRId on the order.
     */
    CouponInfo selectedCoupon;
    /**
     * Stays 0 until an applicable coupon sets the after-coupon price. The payment screen treats
     * any value not above 0 as "use the list price".
     */
    float realPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_wash_car);
        setActionBarTitle("替你洗车", true);
        // Must be opened before initView, which reads the saved form from it.
        settingStore = PrefsHelper.getInstanceForName(context, "TINI_SETTING");
        payController = new BankCardController(this, "http://payment.example:81/YiPayCallBack.aspx");
        couponCalculator = new CouponCalculator();
        initView();
        initData();
        // Registered last, after the views exist. It is unregistered in onDestroy.
        registerReceivers();
    }

    @Override
    protected void initView() {
        timeLayout = (LinearLayout) findViewById(R.id.layout_time);
        addressLayout = (LinearLayout) findViewById(R.id.layout_address);
        serviceLayout = (LinearLayout) findViewById(R.id.layout_car_wash_service);
        timeText = (TextView) findViewById(R.id.tv_time);
        addressText = (TextView) findViewById(R.id.tv_address);
        carInfoLayout = (LinearLayout) findViewById(R.id.layout_carinfo);
        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        carInfoText = (TextView) findViewById(R.id.tv_carinfo);
        serviceNameText = (TextView) findViewById(R.id.tv_order_service_name);
        serviceContentText = (TextView) findViewById(R.id.tv_order_service_content);
        servicePriceText = (TextView) findViewById(R.id.tv_order_service_price);
        carImage = (ImageView) findViewById(R.id.iv_order_image);
        scheduleButton = (Button) findViewById(R.id.bt_schedule);
        requirementEdit = (EditText) findViewById(R.id.et_additional);
        couponText = (TextView) findViewById(R.id.tv_coupons);
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        couponsLayout = (LinearLayout) findViewById(R.id.layout_coupons);
        String name = settingStore.getString("ScheduleWashCarRealname", "");
        String phone = settingStore.getString("ScheduleWashCarContactPhone", "");
        // An empty saved name or phone falls back to the user's profile values.
        nameEdit.setText(name.equals("") ? userInfo.getCRealName() : name);
        phoneEdit.setText(phone.equals("") ? userInfo.getCMobile() : phone);
        carInfoText.setText(settingStore.getString("ScheduleWashCarInfo", ""));
        carInfoId = settingStore.getString("ScheduleWashCarInfoId", "");
        // Without a saved car id, the saved car text is cleared. The schedule check on carInfoText
        // then fails, so a car label is never submitted without its id.
        if (carInfoId == null || carInfoId.equals(""))
            carInfoText.setText("");
        addressText.setText(settingStore.getString("ScheduleWashCarAddress", ""));
        currPoint = settingStore.getString("ScheduleWashCarPoint", "");
        requirementEdit.setText(settingStore.getString("ScheduleWashCarRequirementStr", ""));
        area = settingStore.getString("ScheduleWashCarArea", "");
        // Puts the cursor at the end of the prefilled name.
        nameEdit.setSelection(nameEdit.getText().toString().length());
    }

    @Override
    protected void initData() {
        timeLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        carInfoLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        couponsLayout.setOnClickListener(new SelectCouponClickListener(this));
        scheduleButton.setOnClickListener(this);
        HashMap<String, Object> params = new HashMap<>();
        // The id is saved as a string by the 1002 success branch. Before the first accepted order,
        // "0" is sent.
        params.put("intId", settingStore.getString("CarServiceId", "0"));
        TiniApi.getCarWashInfo(context, params, this, 1001);
    }

    /**
     * This initializer runs before onCreate, so the receiver exists when registerReceivers
     * registers it.
     */
    private BroadcastReceiver updateReceiver = new AddressAndCarInfoReceiver(this);

    /**
     * Listens for two broadcast actions, address and car info, through one receiver and one
     * filter.
     */
    public void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selranix.tini_live.schedule.washcar.address");
        filter.addAction("com.selranix.tini_live.schedule.washcar.info");
        registerReceiver(updateReceiver, filter);
    }

    /**
     * Plays the transition into the screen just started.
     */
    private void playStartAnimation() {
        // Must run right after startActivity to replace the default transition for that launch.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_time:
                // The picker reports back through onTimeSelected, which writes the chosen time
                // into timeText.
                new WheelTimePickerDialog(context, this).show();
                break;
            case R.id.layout_address:
                Intent addressIntent = new Intent();
                addressIntent.setClass(context, CarLocationActivity.class);
                startActivity(addressIntent);
                playStartAnimation();
                break;
            case R.id.layout_carinfo:
                Intent carInfoIntent = new Intent();
                carInfoIntent.setClass(context, CarInformationActivity.class);
                startActivity(carInfoIntent);
                break;
            case R.id.bt_schedule:
                // The checks run in this order, and the first failure shows its toast and stops.
                // Text is trimmed, so whitespace alone counts as empty.
                if (selectedService == null) {
                    ToastUtil.showToast(context, "暂无选定洗车服务");
                } else if (nameEdit.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(context, "请输入联系人名称");
                } else if (phoneEdit.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(context, "请输入联系方式");
                } else if (carInfoText.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(context, "请选择车辆信息");
                } else if (addressText.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(context, "请选择车辆地址");
                } else if (timeText.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(context, "请选择洗车时间");
                } else {
                    CarWashOrderInfo orderInfo = new CarWashOrderInfo();
                    orderInfo.setCarInfoId(carInfoId);
                    orderInfo.setCid(userInfo.getId());
                    // The order address is area plus the visible address text, so area "A" and
                    // address "B 12" give "AB 12".
                    orderInfo.setCarAddress(area + addressText.getText().toString());
                    orderInfo.setCarWashInfoId(selectedService.getId());
                    orderInfo.setContactNumber(phoneEdit.getText().toString());
                    orderInfo.setRealName(nameEdit.getText().toString());
                    orderInfo.setRequirementStr(requirementEdit.getText().toString());
                    orderInfo.setWashTime(timeText.getText().toString());
                    orderInfo.setWashPrice(selectedService.getWashPrice());
                    orderInfo.setPoint(currPoint);
                    // RedId is always 0 here. CCRId is only set when an applicable coupon is held.
                    orderInfo.setRedId(0);
                    if (selectedCoupon != null) {
                        orderInfo.setCCRId(selectedCoupon.getCCR_Id());
                    }
                    Gson gson = new Gson();
                    // The order is serialized with the explicit type from CarWashOrderInfoType and
                    // sent as the single "strJson" parameter.
                    String carOrderJson = gson.toJson(orderInfo, new CarWashOrderInfoType(this).getType()).toString();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("strJson", carOrderJson);
                    TiniApi.insertCarOrder(context, params, this, 1002);
                }
                break;
            case R.id.layout_car_wash_service:
                Intent selectService = new Intent(context, CarWashServiceActivity.class);
                // The result comes back in onActivityResult under 9988, but only with RESULT_OK.
                startActivityForResult(selectService, 9988);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the user's coupons for roll type "1001" and service type "1002". It is called after
     * each service change, both on the 1001 result and on a 9988 return. The reply goes to
     * CouponListCallback, which holds this activity.
     */
    private void loadCoupons() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CId", userInfo.getId());
        params.put("RollType", "1001");
        params.put("ServiceType", "1002");
        TiniBaseApi.getListCustomerRoll(params, new CouponListCallback(this));
    }

    @Override
    public void onStateChanged(int state) {
        // Request 1001 uses the inline bar. Requests 1002 and 1003 share the submitting dialog,
        // and 1005 uses the paying dialog.
        switch (state) {
            case 1001:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 1002:
            case 1003:
                showProgressDialog("提交中...");
                break;
            case 1005:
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
                if (result.isSuccess()) {
                    Gson gson = new Gson();
                    // Request 1001 returns a single service object, not a list, so the
                    // single-object type from CarWashServiceInfoType is used.
                    selectedService = gson.fromJson(result.getJsonSet(), new CarWashServiceInfoType(this).getType());
                    // serverUrl is kept so a later successful 1002 result can pass it on to the
                    // payment screen.
                    serverUrl = result.getServerUrl();
                    serviceNameText.setText(selectedService.getWashTitle());
                    serviceContentText.setText(selectedService.getWashDescription());
                    servicePriceText.setText("￥\t" + selectedService.getWashPrice());
                    ImageLoader.getInstance(context).display(serverUrl + selectedService.getImagePath(), carImage);
                    loadCoupons();
                } else {
                    ToastUtil.showToast(context, result.getMessage());
                }
                break;
            case 1002:
                if (result.isSuccess()) {
                    ToastUtil.showToast(context, "订单提交成功");
                    // The form is saved only after the server accepts the order, so the next visit
                    // is prefilled with the last submitted values.
                    settingStore.putString("ScheduleWashCarRealname", nameEdit.getText().toString());
                    settingStore.putString("ScheduleWashCarContactPhone", phoneEdit.getText().toString());
                    settingStore.putString("ScheduleWashCarInfo", carInfoText.getText().toString());
                    settingStore.putString("ScheduleWashCarInfoId", carInfoId);
                    settingStore.putString("ScheduleWashCarAddress", addressText.getText().toString());
                    settingStore.putString("ScheduleWashCarArea", area);
                    settingStore.putString("ScheduleWashCarPoint", currPoint);
                    settingStore.putString("ScheduleWashCarRequirementStr", requirementEdit.getText().toString());
                    settingStore.putString("CarServiceId", String.valueOf(selectedService.getId()));
                    // The payment screen opens only when the result carries a non-empty order
                    // code. Otherwise only the toast and the saved prefs remain.
                    if (result.getJsonSet() != null && !result.getJsonSet().equals("")) {
                        Intent generateOrder = new Intent(this, CarWashGenerateOrderActivity.class);
                        generateOrder.putExtra("orderCode", result.getJsonSet());
                        generateOrder.putExtra("serviceInfo", selectedService);
                        generateOrder.putExtra("carInfo", carInfoText.getText().toString().trim());
                        generateOrder.putExtra("carAddress", area + addressText.getText().toString());
                        generateOrder.putExtra("serviceTime", timeText.getText().toString());
                        // realPrice is sent as a float string. For example, 0 becomes "0.0", which
                        // the payment screen replaces with the list price.
                        generateOrder.putExtra("realPrice", String.valueOf(realPrice));
                        generateOrder.putExtra("serverUrl", serverUrl);
                        generateOrder.putExtra("currPointStr", currPoint);
                        startActivity(generateOrder);
                    }
                } else {
                    ToastUtil.showToast(context, result.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed(int i) {
        // The int argument is not checked, so both the dialog and the inline bar are reset
        // whichever request failed.
        dismissProgressDialog();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onTimeSelected(String time) {
        timeText.setText(time);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns without RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9988:
                    // Expects the "serviceInfo" and "serverUrl" extras. The image URL is built
                    // from this returned base, not from the serverUrl field.
                    selectedService = (CarWashServiceInfo) intent.getSerializableExtra("serviceInfo");
                    String imageUrl = intent.getStringExtra("serverUrl");
                    serviceNameText.setText(selectedService.getWashTitle());
                    serviceContentText.setText(selectedService.getWashDescription());
                    servicePriceText.setText("￥\t" + selectedService.getWashPrice());
                    ImageLoader.getInstance(context).display(imageUrl + selectedService.getImagePath(), carImage);
                    loadCoupons();
                    break;
                case 9989:
                    selectedCoupon = (CouponInfo) intent.getSerializableExtra("CouponInfo");
                    // The calculator works on the current service's list price, so a service must
                    // already be selected. The map must hold a Boolean "IsAccord" and Float
                    // "CouponPrice" and "AfterCouponPrice", or the casts below fail.
                    Map<String, Object> result = couponCalculator
                            .calculateCouponPrice(selectedCoupon, selectedService.getWashPrice());
                    boolean isAcount = (boolean) result.get("IsAccord");
                    if (!isAcount) {
                        // A coupon that does not apply is dropped so it is not sent with the
                        // order. realPrice goes back to 0, the list price.
                        selectedCoupon = null;
                        realPrice = 0;
                        couponText.setText("无可用优惠券");
                    } else {
                        DecimalFormat df = new DecimalFormat("#0.00");
                        // "#0.00" always keeps two decimals: a coupon price of 5 shows as
                        // "-￥5.00", and 0.5 shows as "-￥0.50".
                        String couponPrice = df.format((float) result.get("CouponPrice"));
                        // This value replaces realPrice and becomes the "realPrice" extra of the
                        // payment screen after the order is accepted.
                        realPrice = (float) result.get("AfterCouponPrice");
                        couponText.setText(selectedCoupon.getCRName() + "  -￥" + couponPrice);
                    }
                    break;
                case 9900:
                    // 9900 opens the wash-order list and closes this form.
                    startActivity(new Intent(context, WashCarOrderActivity.class));
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

}

/*
 * Lets the user top up a T宝 balance. The pay button validates the amount and sends a recharge
 * request to TiniApi with request type 1002. A successful reply's JSON is treated as the order and
 * handed to BankCardController.pay with the amount. The payment result comes back through
 * onActivityResult, where an OK result for request code 9900 shows a success toast and closes the
 * screen.
 */
package com.selranix.tini_live.activity.myself;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.MenuAdapter;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * ClassName: RechargeActivity
 * 充值直接支付
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener, ResultListener {

    private EditText amountEdit;
    private Button payButton;
    private NoScrollListView payTypeList;
    private MenuAdapter payTypeAdapter;
    private BankCardController payController;
    private String orderJson;
    /**
     * Allows up to 10 digits, an optional dot, and up to 2 decimals, all parts optional: "120",
     * "12.5" and "0.99" match, while "12.345" and "1,000" do not.
     */
    private Pattern amountPattern = Pattern.compile("[0-9]{0,10}[.]{0,1}[0-9]{0,2}");
    /**
     * The only request type this screen sends and the only one onResult acts on.
     */
    private int rechargeRequestType = 1002;

    @Override
    public void onStateChanged(int requestType) {
        showProgressDialog("提交中...");
    }

    @Override
    public void onResult(WebServiceResult result, int requestType) {
        if (result.isSuccess()) {
            if (requestType == rechargeRequestType) {
                orderJson = result.getJsonSet();
                // The amount passed to pay is read from the field again when the reply arrives,
                // not taken from the value sent in the request.
                payController.pay(orderJson, amountEdit.getText().toString().trim(), "充值", "替你办充值T宝帐户业务");
            }
        } else {
            // Any failed reply shows the server message; a successful reply of another request
            // type is ignored.
            ToastUtil.showToast(context, result.getMessage());
        }
    }

    @Override
    protected void initView() {
        amountEdit = (EditText) findViewById(R.id.et_recharge_price);
        payButton = (Button) findViewById(R.id.bt_recharge_pay);
        payTypeList = (NoScrollListView) findViewById(R.id.nslv_recharge_pay_type);
        // A single icon is passed, the online-bank one, together with the description and detail
        // string arrays and a selected index of 0.
        payTypeAdapter = new MenuAdapter(context, new int[]{R.drawable.icon_pay_onlinebank},
                getResources().getStringArray(R.array.recharge_pay_descriptions),
                getResources().getStringArray(R.array.recharge_detaileds), 0, payTypeList);
        payTypeList.setAdapter(payTypeAdapter);
    }

    @Override
    public void onFailed(int requestType) {
        dismissProgressDialog();
    }

    @Override
    protected void initData() {
        payButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled payment does nothing, so the user stays on the screen and can try again.
        if (resultCode == Activity.RESULT_CANCELED) {

        } else if (resultCode == Activity.RESULT_OK) {
            // Only request code 9900 is treated as the payment result; other OK results are
            // ignored.
            if (9900 == requestCode) {
                ToastUtil.showToast(context, "充值成功！");
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_recharge_pay:
                // The empty check runs first, so the empty-input prompt is shown instead of the
                // format error.
                if (amountEdit.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(context, "请输入充值金额");
                } else if (!amountPattern.matcher(amountEdit.getText().toString().trim()).matches()) {
                    ToastUtil.showToast(context, "输入的充值金额格式不正确");
                } else {
                    HashMap<String, Object> activeParams = new HashMap<>();
                    activeParams.put("intCid", userInfo.getId());
                    activeParams.put("Moneys", amountEdit.getText().toString().trim());
                    // The API parameters are sent as fixed codes; only the customer id and the
                    // amount vary.
                    activeParams.put("CardType", "1001");
                    activeParams.put("strAPIType", "1002");
                    activeParams.put("ActionType", "1001");
                    // The activity itself is the listener, and rechargeRequestType makes the reply
                    // take the pay branch in onResult.
                    TiniApi.insertCustomerRechanged(context, activeParams, RechargeActivity.this, rechargeRequestType);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // The controller is created before initView and initData, so it exists before any reply
        // can reach onResult.
        payController = new BankCardController(RechargeActivity.this, "http://callback.example:81/YiPayCallBack.aspx");
        setActionBarTitle("T宝充值", true);
        initView();
        initData();
    }
}

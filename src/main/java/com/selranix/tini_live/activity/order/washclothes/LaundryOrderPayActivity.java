/*
 * Pays a laundry store order passed in under "DryCleanOrder". The pay button acts on the chosen
 * row of a two-row pay type menu: row 0 opens the password dialog, and row 1 starts a bank card
 * payment through waitPayFor. ResultListener callbacks are acted on only for payingCode. A success
 * broadcasts the order code inside the app, closes the screen and shows a toast. A RESULT_OK
 * return under 9900 hands the order code back to the caller.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.MenuAdapter;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.order.MyOrder;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.HashMap;

/**
 * 门店洗衣订单支付: T宝支付走密码对话框, 网银支付走银行卡支付
 */
public class LaundryOrderPayActivity extends BaseActivity implements View.OnClickListener, ResultListener {

    BankCardController payController;

    /**
     * 支付请求码
     */
    int payingCode = 1003;

    /**
     * 订单信息
     */
    MyOrder order;

    private TextView detailView1;
    private TextView detailView2;
    private TextView detailPriceView;
    private NoScrollListView payTypeListView;
    private MenuAdapter payTypeAdapter;
    private Button payButton;

    @Override
    protected void initView() {
        detailView1 = (TextView) findViewById(R.id.tv_order_detailed_01);
        detailView2 = (TextView) findViewById(R.id.tv_order_detailed_02);
        detailPriceView = (TextView) findViewById(R.id.tv_order_detailed_price);
        payTypeListView = (NoScrollListView) findViewById(R.id.nslv_order_pay_type);
        payButton = (Button) findViewById(R.id.ib_order_pay);
        // The launching intent must carry the order under "DryCleanOrder"; it is read here before
        // anything else uses order.
        order = (MyOrder) getIntent().getExtras().getSerializable("DryCleanOrder");
        detailView1.setText("订单编号：" + order.getCode());
        detailView2.setText("订单时间：" + order.getCreateTime());
        detailPriceView.setText("￥" + order.getMoneyY());
        // The two icons pair by position with the two string arrays, so row 0 is the T宝 entry and
        // row 1 online banking, matching the cases in onClick.
        payTypeAdapter = new MenuAdapter(context, new int[]{R.drawable.icon_myself_card_tbao, R.drawable.icon_pay_onlinebank},
                getResources().getStringArray(R.array.order_pay_descriptions),
                getResources().getStringArray(R.array.order_pay_detaileds), 0, payTypeListView);
        payTypeListView.setAdapter(payTypeAdapter);
    }

    @Override
    protected void initData() {
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only indexes 0 and 1 are handled; any other selection makes the button do nothing.
        switch (payTypeAdapter.getSelectedIndex()) {
            case 0:
                showMessageDialog("￥" + order.getMoneyY(), new PayConfirmClickListener(this), new PayBackKeyListener(this));
                break;
            case 1:
                // The bank card request names the order, its amount and the customer, and its
                // reply goes to LaundryPayCallback.
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("strOrderCode", order.getCode());
                params.put("PayMoney", order.getMoneyY());
                params.put("strAPIType", "1002");
                params.put("ActionType", "1001");
                params.put("IfOtherPay", "false");
                params.put("OrderType", "1001");
                params.put("Cid", userInfo.getId());
                TiniBaseApi.waitPayFor(params, new LaundryPayCallback(this));
                break;
        }
    }

    @Override
    public void onStateChanged(int requestCode) {
        // Progress is shown only for this screen's own pay request.
        if (requestCode == payingCode) {
            showProgressDialog("支付中...");
        }
    }

    @Override
    public void onResult(WebServiceResult result, int requestCode) {
        if (requestCode == payingCode) {
            if (result.isSuccess()) {
                // 支付成功,广播通知门店订单列表
                Intent intent = new Intent("com.selranix.tini_live.laundrypay");
                // setPackage keeps the broadcast inside this app, so only this app's receivers get
                // the paid order's code.
                intent.setPackage(getPackageName());
                intent.putExtra("Code", order.getCode());
                sendBroadcast(intent);
                messageDialog.requestPay(userInfo.getId());
                finish();
                ToastUtil.showToast(context, "支付成功");
            } else {
                ToastUtil.showToast(context, result.getMessage());
            }
        }
    }

    @Override
    public void onFailed(int requestCode) {
        // Any failed request closes the progress dialog, whatever its request code.
        dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the bank card screen closes this one, and the caller gets the
        // order code under "Code".
        if (resultCode == RESULT_OK && requestCode == 9900) {
            Intent intent = new Intent();
            intent.putExtra("Code", order.getCode());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        setActionBarTitle("订单支付", true);
        // The controller is created before initView and initData run, so it exists before the pay
        // button is wired.
        payController = new BankCardController(this, "http://callback.example:81/YiPayCallBack.aspx");
        initView();
        initData();
    }
}

/*
 * Payment screen for one laundry order. The order arrives serialized in the launching intent.
 * onCreate sets the layout, creates the payment controller, finds views and binds the order in
 * initView, then attaches click handlers in initData. Paying with option 0 opens a password
 * dialog. Paying with option 1 sends the order request with type 1009, and NetPayCallback then
 * hands off to the payment controller. Result code 9900 returns the user to the order list.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.newwashclothes.NetLaundryInfoListAct;
import com.selranix.tini_live.adapter.MenuAdapter;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.order.MyOrder;
import com.selranix.tini_live.api.WashClothingApi;
import com.selranix.tini_live.util.BitmapUtils;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.HashMap;

public class NetLaundryOrderPayAct extends BaseActivity implements View.OnClickListener{

    /**
     * Used by NetPayCallback to start the external payment for type 1009.
     */
    BankCardController payController;

    /**
     * 服务类型layout
     */
    private RelativeLayout serviceTypeLayout;

    /**
     * 服务图片
     */
    private ImageView orderImage;

    /**
     * 服务名称
     */
    private TextView serviceNameView;
    /**
     * 服务内容
     */
    private TextView serviceContentView;

    /**
     * 价格
     */
    private TextView servicePriceView;

    /**
     * 详情1
     */
    private TextView detailView1;

    /**
     * 详情2
     */
    private TextView detailView2;

    /**
     * 详情3
     */
    private TextView detailView3;

    /**
     * 详情价格
     */
    private TextView detailPriceView;

    /**
     * 支付方式列表
     */
    private NoScrollListView payTypeListView;

    /**
     * 支付方式适配器
     */
    private MenuAdapter payTypeAdapter;

    /**
     * 立即支付
     */
    private Button payButton;

    /**
     * 订单信息
     */
    MyOrder order;

    /**
     * Sends the payment request for the current order with the given password and pay type. The
     * type is also given to the callback so it can choose what to do on success.
     */
    void pay(String pwd,String PayType) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("intCid", userInfo.getId());
        params.put("strOrderNum", order.getCode());
        params.put("strPayType", PayType);
        params.put("strPwd", pwd);
        params.put("strActionType", "1001");
        WashClothingApi.payForWashClothingOrder(params,new NetPayCallback(this,PayType));
    }

    private void bindOrderData() {
        // The intent must carry a serialized MyOrder under this key. Every later use of order
        // depends on it being set here.
        order = (MyOrder) getIntent().getExtras().getSerializable("DryCleanOrder");
        detailView1.setText("订单编号：" + order.getCode());
        detailView2.setText("订单时间：" + order.getCreateTime());
        detailView3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        detailView3.setText("订单详情>");
        detailView3.setTextColor(BitmapUtils.getThemeColor(context));
        detailPriceView.setText("￥" + order.getMoneyY());
        // Two payment options, each with an icon and texts from the string arrays. The index
        // selected in this adapter drives the pay button.
        payTypeAdapter = new MenuAdapter(context,new int[]{R.drawable.icon_myself_card_tbao,R.drawable.icon_pay_onlinebank},
                getResources().getStringArray(R.array.order_pay_descriptions),
                getResources().getStringArray(R.array.order_pay_detaileds),0,payTypeListView);
        payTypeListView.setAdapter(payTypeAdapter);
    }


    @Override
    protected void initView() {
        serviceTypeLayout = (RelativeLayout) findViewById(R.id.layout_order_service_type);
        orderImage = (ImageView) findViewById(R.id.iv_order_image);
        serviceNameView = (TextView) findViewById(R.id.tv_order_service_name);
        serviceContentView = (TextView) findViewById(R.id.tv_order_service_content);
        servicePriceView = (TextView) findViewById(R.id.tv_order_service_price);
        detailView1 = (TextView) findViewById(R.id.tv_order_detailed_01);
        detailView2 = (TextView) findViewById(R.id.tv_order_detailed_02);
        detailView3= (TextView) findViewById(R.id.tv_order_detailed_03);
        detailPriceView = (TextView) findViewById(R.id.tv_order_detailed_price);
        payTypeListView = (NoScrollListView) findViewById(R.id.nslv_order_pay_type);
        payButton = (Button) findViewById(R.id.ib_order_pay);
        // Called last in initView because it writes into the detail views found above.
        bindOrderData();
    }

    @Override
    protected void initData() {
        // Handlers are attached only after initView has assigned the views.
        detailView3.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // When 9900 returns OK, the screen opens the order list and closes itself so the
                // user does not come back to a finished payment.
                case 9900:
                    Intent intent = new Intent(this,NewWashClothesOrderAct.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_order_detailed_03:
                Intent intent = new Intent(this, NetLaundryInfoListAct.class);
                intent.putExtra("Code",order.getCode());
                startActivity(intent);
                break;
            case R.id.ib_order_pay:
                // Index 0 asks for a password in a message dialog, and its back key is handled by
                // PayBackKeyListener2. Index 1 sends type 1009 with an empty password. Any other
                // index does nothing.
                switch (payTypeAdapter.getSelectedIndex()){
                    case 0:
                        showMessageDialog("￥" + order.getMoneyY(), new PayPasswordClickListener(this), new PayBackKeyListener2(this));
                        break;
                    case 1:
                        pay("","1009");
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        setActionBarTitle("订单支付",true);
        payController = new BankCardController(this,"http://callback.example:81/YiPayCallBack.aspx");
        // Must run before initData, which sets listeners on the views assigned here.
        initView();
        initData();
    }
}

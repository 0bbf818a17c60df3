/*
 * Payment screen for one car-wash order, received as the "CarWashOrderInfo" extra. It shows the
 * car, address, wash time and price, and lists two payment methods through MenuAdapter. When the
 * pay button is tapped, the selected index chooses the path: 0 opens the message dialog with the
 * price and its click and key listeners, and 1 posts a wait-pay request through TiniBaseApi with a
 * PayForOrderCallback holding payController. A successful result for request code 1003 broadcasts
 * the pay action with the order number and then finishes. A 9900 activity result instead returns
 * the order number to the caller as "Code".
 */
package com.selranix.tini_live.activity.order.washcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.washcar.PayForOrderCallback;
import com.selranix.tini_live.adapter.MenuAdapter;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.car.CarWashOrderInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ChatApi;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.HashMap;

/**
 * 洗车订单支付activity
 * 
 */
public class WashCarOrderPayActivity extends BaseActivity implements
		View.OnClickListener, ResultListener {
	/**
	 * 洗车订单信息类
	 */
	CarWashOrderInfo orderInfo;
	/**
	 * 订单内容布局
	 */
	private RelativeLayout serviceTypeLayout;
	/**
	 * 订单图片
	 */
	private ImageView orderImage;
	/**
	 * 订单名称
	 */
	private TextView serviceNameText;
	/**
	 * 订单内容
	 */
	private TextView serviceContentText;
	/**
	 * 订单价格
	 */
	private TextView servicePriceText;
	/**
	 * 订单详情
	 */
	private TextView detailLine1;
	/**
	 * 订单详情
	 */
	private TextView detailLine2;
	/**
	 * 订单详情
	 */
	private TextView detailLine3;
	/**
	 * 订单价格
	 */
	private TextView detailPriceText;
	/**
	 * 支付方式列表
	 */
	private NoScrollListView payTypeList;
	/**
	 * 支付方式列表的适配器
	 */
	private MenuAdapter payTypeAdapter;
	/**
	 * 支付按钮
	 */
	private Button payButton;

	/**
	 * Built in onCreate with the payment callback address, and handed to PayForOrderCallback for
	 * index 1.
	 */
	BankCardController payController;
	/**
	 * 支付请求码
	 */
	int payRequestCode = 1003;

	/**
	 * 绑定订单属性
	 */
	private void bindOrderInfo() {
		// The order must be present in the extras under this key, which is where
		// OrderPayClickListener puts it.
		this.orderInfo = (CarWashOrderInfo) this.getIntent().getExtras()
				.getSerializable("CarWashOrderInfo");
		String carNumber = orderInfo.getCarCard();
		String carModel = orderInfo.getCarBrand();
		String carColor = orderInfo.getCarColor();
		this.detailLine1.setText("车辆信息：" + carNumber + " " + carModel + " "
				+ carColor);

		this.detailLine2.setText("车辆位置：" + orderInfo.getCarAddress());
		this.detailLine3.setText("洗车时间：" + orderInfo.getWashTime());
		this.detailPriceText.setText("￥" + orderInfo.getWashPrice());

		// The icon array and the two string arrays line up row by row. The first row is case 0 in
		// onClick and the second row is case 1.
		this.payTypeAdapter = new MenuAdapter(this.context, new int[] {
				R.drawable.icon_myself_card_tbao,
				R.drawable.icon_pay_onlinebank }, this.getResources()
				.getStringArray(R.array.order_pay_descriptions), this
				.getResources().getStringArray(R.array.order_pay_detaileds), 0,
				this.payTypeList);
		this.payTypeList.setAdapter(this.payTypeAdapter);
	}

	@Override
	public void onStateChanged(int requestCode) {
		// Only the pay request (1003) shows the progress dialog, while onFailed dismisses it for
		// any code.
		if (requestCode == payRequestCode) {
			this.showProgressDialog("支付中...");
		}
	}

	@Override
	public void onResult(WebServiceResult result, int requestCode) {
		if (requestCode == payRequestCode) {
			if (result.isSuccess()) {
				// 支付成功,广播通知订单列表
				Intent intent = new Intent("com.selranix.tini_live.wash.car.pay");
				// The broadcast is limited to this app's package. WashCarOrderActivity's receiver
				// listens for this action and reads the order number from "Code".
				intent.setPackage(this.getPackageName());
				ChatApi.sendLocationOrderMessage(orderInfo.getPoint(), orderInfo.getOrderNumber());
				intent.putExtra("Code", orderInfo.getOrderNumber());
				this.sendBroadcast(intent);
				this.messageDialog.requestPay(userInfo.getId());
				this.finish();
				ToastUtil.showToast(this.context, "支付成功");
			} else {
				ToastUtil.showToast(this.context, result.getMessage());
			}
		}
	}

	@Override
	protected void initView() {
		this.serviceTypeLayout = (RelativeLayout) this
				.findViewById(R.id.layout_order_service_type);
		this.orderImage = (ImageView) this.findViewById(R.id.iv_order_image);
		this.serviceNameText = (TextView) this
				.findViewById(R.id.tv_order_service_name);
		this.serviceContentText = (TextView) this
				.findViewById(R.id.tv_order_service_content);
		this.servicePriceText = (TextView) this
				.findViewById(R.id.tv_order_service_price);
		this.detailLine1 = (TextView) this
				.findViewById(R.id.tv_order_detailed_01);
		this.detailLine2 = (TextView) this
				.findViewById(R.id.tv_order_detailed_02);
		this.detailLine3 = (TextView) this
				.findViewById(R.id.tv_order_detailed_03);
		this.detailPriceText = (TextView) this
				.findViewById(R.id.tv_order_detailed_price);
		this.payTypeList = (NoScrollListView) this
				.findViewById(R.id.nslv_order_pay_type);
		this.payButton = (Button) this.findViewById(R.id.ib_order_pay);
		// This must run after the lookups above, because it writes into those views and into
		// payTypeList.
		bindOrderInfo();
	}

	@Override
	protected void initData() {
		this.detailLine3.setOnClickListener(this);
		this.payButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A 9900 result that reaches this screen is passed back upward. Its "Code" extra lets
		// WashCarOrderActivity find the order and set its IFWait.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 9900:
				ChatApi.sendLocationOrderMessage(orderInfo.getPoint(), orderInfo.getOrderNumber());
				Intent intent = new Intent();
				intent.putExtra("Code", orderInfo.getOrderNumber());
				this.setResult(RESULT_OK, intent);
				this.finish();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_order_pay:
			// Branches on the selected payment row. An index other than 0 or 1 does nothing.
			switch (this.payTypeAdapter.getSelectedIndex()) {
			case 0:
				this.showMessageDialog("￥" + orderInfo.getWashPrice(),
						new WashCarPayClickListener(this),
						new PayKeyListener(this));
				break;
			case 1:
				// All values are sent as strings, and PayMoney is converted from the wash price
				// with String.valueOf.
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("strOrderCode", orderInfo.getOrderNumber());
				params.put("PayMoney", String.valueOf(orderInfo.getWashPrice()));
				params.put("strAPIType", "1002");
				params.put("ActionType", "1001");
				params.put("IfOtherPay", "false");
				params.put("OrderType", "1002");
				params.put("Cid", userInfo.getId());
				TiniBaseApi.waitPayFor(params, new PayForOrderCallback(this, payController));
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay);
		this.setActionBarTitle("订单支付", true);
		// The controller is created before initView and initData, so it already exists when a pay
		// tap passes it to PayForOrderCallback.
		payController = new BankCardController(this,
				"http://open1.payment.example:81/YiPayCallBack.aspx");
		this.initView();
		// initData attaches listeners to views that initView has just found, so the order of these
		// two calls matters.
		this.initData();
	}

	@Override
	public void onFailed(int requestCode) {
		// Dismisses the progress dialog for a failure under any request code.
		this.dismissProgressDialog();
	}

}

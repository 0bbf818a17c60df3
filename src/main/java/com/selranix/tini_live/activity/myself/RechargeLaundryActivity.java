/*
 * Screen for topping up the laundry card. The pay button validates the amount and then branches on
 * the selected payment row. Row 0 opens a password dialog driven by LaundryPayClickListener and
 * PayDialogKeyListener, while row 1 creates a recharge order whose JSON goes to
 * BankCardController. Both server calls report through onResult, which tells them apart by request
 * code. A successful confirmation updates the cached laundry balance and closes the screen.
 */
package com.selranix.tini_live.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.MenuAdapter;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 用户洗衣卡充值页面
 */
public class RechargeLaundryActivity extends BaseActivity implements View.OnClickListener, ResultListener {
	/**
	 * Package-visible so LaundryPayClickListener sends the same amount that onClick validated.
	 */
	EditText priceEdit;
	private Button payButton;
	private NoScrollListView payTypeList;
	private MenuAdapter payTypeAdapter;
	private BankCardController payController;

	private String resultJson;
	/**
	 * The two request codes tell the server replies apart in onResult.
	 */
	private int rechargeRequestCode = 1002;
	/**
	 * Accepts up to ten digits, an optional dot and up to two decimals, matched against the whole
	 * trimmed text. For example "12.50" and ".5" pass, and "12.345" fails. Every part is optional,
	 * so an empty string also matches, which is why onClick checks for empty input first.
	 */
	private Pattern amountPattern = Pattern.compile("[0-9]{0,10}[.]{0,1}[0-9]{0,2}");
	/**
	 * Package-visible because LaundryPayClickListener passes it with its transfer request.
	 */
	int confirmRequestCode = 1001;

	@Override
	public void onStateChanged(int state) {
		showProgressDialog("提交中...");
	}

	@Override
	public void onResult(WebServiceResult result, int requestCode) {
		Log.i("resultDataProcess", requestCode + "");
		if (result.isSuccess()) {
			// The order reply's JSON is passed unchanged to the bank card payment flow, together
			// with the amount still shown in the field.
			if (requestCode == rechargeRequestCode) {
				resultJson = result.getJsonSet();
				payController.pay(resultJson, priceEdit.getText().toString().trim(), "洗衣卡充值", "洗衣卡充值业务");
			}else if (requestCode == confirmRequestCode) {
				ToastUtil.showToast(context, "充值成功！");
				// The confirmation reply's JSON is stored as the new laundry card balance before
				// the dialog is cancelled and the screen finishes.
				UserPrefs.getInstance(context).updateLaundryCardMoney(result.getJsonSet());
				if (messageDialog != null) {
					messageDialog.cancel();
				}
				finish();
			}
		} else {
			ToastUtil.showToast(context, result.getMessage());
		}
	}

	@Override
	protected void initView() {
		priceEdit = (EditText) findViewById(R.id.et_recharge_price);
		payButton = (Button) findViewById(R.id.bt_recharge_pay);

		payTypeList = (NoScrollListView) findViewById(R.id.nslv_recharge_pay_type);
		payTypeAdapter = new MenuAdapter(context, new int[] { R.drawable.icon_accout_tbao, R.drawable.icon_pay_onlinebank }, getResources().getStringArray(R.array.order_pay_descriptions),
				getResources().getStringArray(R.array.order_pay_detaileds), 0, payTypeList);

		payTypeList.setAdapter(payTypeAdapter);
	}

	@Override
	public void onFailed(int requestCode) {
		dismissProgressDialog();
	}

	@Override
	protected void initData() {
		payButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_CANCELED) {

		} else if (resultCode == RESULT_OK) {
			// Only RESULT_OK with request code 9900 counts as a completed payment; every other
			// result leaves the screen as it is.
			if (requestCode == 9900) {
				ToastUtil.showToast(context, "充值成功！");
				if (messageDialog != null) {
					messageDialog.cancel();
				}
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_recharge_pay:
			if (priceEdit.getText().toString().trim().equals("")) {
				ToastUtil.showToast(context, "请输入充值金额");
			} else if (!amountPattern.matcher(priceEdit.getText().toString().trim()).matches()) {
				ToastUtil.showToast(context, "输入的充值金额格式不正确");
			} else {
				// A selected index other than 0 or 1 makes the button do nothing.
				switch (payTypeAdapter.getSelectedIndex()) {
				case 0:
					showMessageDialog("￥" + priceEdit.getText().toString().trim(), new LaundryPayClickListener(this), new PayDialogKeyListener(this));
					break;

				case 1:
					// The amount is sent as the trimmed text, not as a parsed number.
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("intCid", userInfo.getId());
					map.put("Moneys", priceEdit.getText().toString().trim());
					map.put("CardType", "1000");
					map.put("strAPIType", "1002");
					map.put("ActionType", "1001");
					TiniApi.insertCustomerRechanged(context, map, this, rechargeRequestCode);
					break;
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		// The controller is created before initView, so it exists by the time a recharge reply
		// reaches onResult.
		payController = new BankCardController(this, "http://callback.example:81/YiPayCallBack.aspx");
		setActionBarTitle("洗衣卡充值", true);
		initView();
		initData();
	}

}

/*
 * Shows a full-width payment dialog at the bottom of the screen, with a password field, a price
 * label and a pay button whose handler the caller supplies. requestPay sends a request built from
 * the shown price and a given ID. CouponListCallback then uses the package-visible activity field
 * to show coupons when the reply holds any.
 */
package com.selranix.tini_live.dialog;

import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.GenericDialog;
import com.selranix.tini_live.R;
import com.selranix.tini_live.api.TiniBaseApi;

import java.util.HashMap;

/**
 * @desc 支付密码弹出框
 */
public class PayPasswordDialog extends GenericDialog {
	BaseActivity activity;
	private EditText passwordInput;
	private Button payButton;
	private TextView priceText;

	public PayPasswordDialog(BaseActivity activity) {
		super(activity);
		// The layout is set before initViews looks up its views.
		setContentView(R.layout.include_dialog_input);
		this.activity = activity;
		Display display = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes(); // 获取对话框当前的参数值
		layoutParams.width = display.getWidth(); // 宽度为屏幕全宽
		getWindow().setAttributes(layoutParams);
		getWindow().setGravity(Gravity.BOTTOM); // 显示在底部
		getWindow().setWindowAnimations(R.style.PayWayDialogAnim);//添加动画，进入隐藏动画由系统动态实现
		setCanceledOnTouchOutside(false);
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the password field take soft-keyboard input, and the
		// soft input mode asks for the keyboard when the dialog opens.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE); // 显示软键盘
		initViews();
	}

	/**
	 * 初始化View
	 */
	private void initViews() {
		passwordInput = (EditText) findViewById(R.id.et_tbao_password);
		payButton = (Button) findViewById(R.id.bt_pay);
		priceText = (TextView) findViewById(R.id.tv_pay_price);
	}

	/**
	 * 获取输入的密码
	 */
	public String getPassword() {
		return passwordInput.getText().toString();
	}

	/**
	 * 给支付按钮设置点击事件
	 * 
	 * @param payOnclickListener
	 */
	public void setPayClickListener(View.OnClickListener payOnclickListener) {
		payButton.setOnClickListener(payOnclickListener);
	}

	public void setPrice(String price) {
        this.priceText.setText(price);
    }
	
    public void requestPay(String cId){
        HashMap<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("RActivityType", "1003");
        queryMap.put("CId",cId);
        // The amount is the price label with "￥" removed, so "￥25.00" becomes "25.00"; setPrice
        // must have been called first.
        queryMap.put("RAMoney",this.priceText.getText().toString().replace("￥","") );
        TiniBaseApi.insertCustomerRoll(queryMap, new CouponListCallback(this));
    }
}

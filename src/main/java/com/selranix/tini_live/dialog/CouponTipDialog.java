/*
 * Shows a coupon usage tip. The constructor inflates the layout, finds the title view and sets the
 * cancel button to dismiss the dialog; callers then put the tip into the title with setTipText.
 */
package com.selranix.tini_live.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.selranix.tini_live.GenericDialog;
import com.selranix.tini_live.R;

/**
 * 优惠条使用说明
 */
public class CouponTipDialog extends GenericDialog {

	private Button cancelButton;
	private Context hostContext;
	private TextView titleView;
	public CouponTipDialog(Context context) {
		super(context);
		this.hostContext = context;
		setContentView(R.layout.dialog_coupon_tip);
		initViews();
	}

	private void initViews() {
		titleView=(TextView)findViewById(R.id.tv_tip_title);
		
		cancelButton = (Button) findViewById(R.id.dialog_cancle_btn);
		cancelButton.setOnClickListener(new CouponCancelListener(this));
	}

	public void setTipText(String tip){
		// If the layout has no view with that id, the text is silently dropped.
		if(titleView!=null){
			titleView.setText(tip);
		}
	}
}

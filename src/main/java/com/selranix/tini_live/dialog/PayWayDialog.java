/*
 * Payment method picker shown as a full-width sheet at the bottom of the screen. The constructor
 * inflates the layout and sizes and places the window with a custom animation style. Outside
 * touches cannot close it. It then fills the list with a MenuAdapter built from two icons and two
 * string array resources. Callers read the adapter through initViews and attach their own handlers
 * to the later and confirm buttons, which do nothing until a listener is set.
 */
package com.selranix.tini_live.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.selranix.tini_live.GenericDialog;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.MenuAdapter;
import com.selranix.tini_live.views.NoScrollListView;

public class PayWayDialog extends GenericDialog {

	private NoScrollListView payWayList;
	private Button laterButton;
	private Button confirmButton;
	private MenuAdapter adapter;
	
	public PayWayDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_pay_way);

		Display d = getWindow().getWindowManager().getDefaultDisplay();

		WindowManager.LayoutParams p = getWindow().getAttributes();
		// Full display width in pixels, so the dialog spans edge to edge.
		p.width = d.getWidth();
		getWindow().setAttributes(p);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setWindowAnimations(R.style.PayWayDialogAnim);
		this.setCanceledOnTouchOutside(false);
		
		bindListeners();
	}

	
	private void bindListeners(){
		payWayList = (NoScrollListView) findViewById(R.id.nslv_order_pay_type);
		laterButton = (Button) findViewById(R.id.bt_later_pay);
		confirmButton = (Button) findViewById(R.id.bt_confirm_pay);
		// context here is the field inherited from GenericDialog, not the constructor parameter.
		adapter = new MenuAdapter(context, new int[]{R.drawable.icon_myself_card_tbao, R.drawable.icon_pay_onlinebank}, 
				 context.getResources().getStringArray(R.array.order_pay_descriptions),
				 context.getResources().getStringArray(R.array.order_pay_detaileds), 0,payWayList);
		payWayList.setAdapter(adapter);
}
	/**
	 * Only returns the adapter built in bindListeners; it creates or finds no views.
	 */
	public MenuAdapter initViews() {
		return adapter;
	}
    /**
     * These setters rely on the buttons found during construction, so they work at any time after
     * the constructor returns.
     */
    public void setLaterListener(View.OnClickListener listener) {
		laterButton.setOnClickListener(listener);
	}
    public void setLaterText(String text) {
    	laterButton.setText(text);
	}
    
    public void setConfirmListener(View.OnClickListener listener) {
    	confirmButton.setOnClickListener(listener);
    }
}

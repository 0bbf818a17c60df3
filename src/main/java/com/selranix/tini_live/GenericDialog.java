/*
 * Dialog built from one layout with a title row, a message area and three buttons. The constructor
 * inflates the layout, finds the views and routes all three button clicks to this class, which
 * forwards each to that button's listener with index 0, 1 or 2. Setting a null title hides the
 * whole title row. The dialog starts cancelable, including by a touch outside it.
 */
package com.selranix.tini_live;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 自定义对话框主类，构造此自定义对话框的通用类，父类为Dialog。
 *
 */
public class GenericDialog extends Dialog implements View.OnClickListener {

	private LinearLayout rootLayout;
	private LinearLayout topLayout;
	private LinearLayout titleLayout;
	private TextView titleView;
	private View titleLine;
	/**
	 * Protected, so subclasses can add their own views to the content area.
	 */
	protected LinearLayout contentLayout;
	private TextView messageView;
	private LinearLayout bottomLayout;
	private Button button1;
	private Button button2;
	private Button button3;

	/**
	 * Optional; clicking a button whose listener is null does nothing.
	 */
	private DialogInterface.OnClickListener button1Listener;
	private DialogInterface.OnClickListener button2Listener;
	private DialogInterface.OnClickListener button3Listener;

	/**
	 * Never assigned; onClick passes this dialog instance to the listeners instead.
	 */
	private static GenericDialog dialog;
	public Context context;

	/**
	 * setContentView must run before initViews, because the lookups search the inflated layout.
	 * initViews must run before bindListeners, which needs the buttons.
	 */
	public GenericDialog(Context context) {
		super(context, R.style.Theme_Light_FullScreenDialogAct);
		this.context = context;
		setContentView(R.layout.common_dialog_generic);
		initViews();
		bindListeners();
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}

	/**
	 * 初始化各控件
	 */
	private void initViews() {
		this.rootLayout = (LinearLayout) this.findViewById(R.id.dialog_generic_layout_root);
		this.topLayout = (LinearLayout) this.findViewById(R.id.dialog_generic_layout_top);
		this.titleLayout = (LinearLayout) this.findViewById(R.id.dialog_generic_layout_title);
		this.titleView = (TextView) this.findViewById(R.id.dialog_generic_htv_title);
		this.titleLine = (View) this.findViewById(R.id.dialog_generic_view_titleline);
		this.contentLayout = (LinearLayout) this.findViewById(R.id.dialog_generic_layout_content);
		this.messageView = (TextView) this.findViewById(R.id.dialog_generic_htv_message);
		this.bottomLayout = (LinearLayout) this.findViewById(R.id.dialog_generic_layout_bottom);
		this.button1 = (Button) this.findViewById(R.id.dialog_generic_btn_button1);
		this.button2 = (Button) this.findViewById(R.id.dialog_generic_btn_button2);
		this.button3 = (Button) this.findViewById(R.id.dialog_generic_btn_button3);
		// The root is forced visible and the title divider is shown by default;
		// setTitleLineVisibility can hide it later.
		this.rootLayout.setVisibility(View.VISIBLE);
		this.setTitleLineVisibility(View.VISIBLE);
	}

	/**
	 * 绑定事件监听器
	 */
	private void bindListeners() {
		this.button1.setOnClickListener(this);
		this.button2.setOnClickListener(this);
		this.button3.setOnClickListener(this);
	}

	public void setTitleLineVisibility(int visibility) {
		this.titleLine.setVisibility(visibility);
	}

	public void setButton1Listener(DialogInterface.OnClickListener listener) {
		this.button1Listener = listener;
	}

	public void setButton2Listener(DialogInterface.OnClickListener listener) {
		this.button2Listener = listener;
	}

	public void setButton3Listener(DialogInterface.OnClickListener listener) {
		this.button3Listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Example: tapping button2 with a listener set calls it with this dialog and which = 1.
		// The dialog is not dismissed here, and clicks from any other view reach default and are
		// ignored.
		switch (v.getId()) {
		case R.id.dialog_generic_btn_button1:
			if (this.button1Listener != null) {
				this.button1Listener.onClick(this, 0);
			}
			break;
		case R.id.dialog_generic_btn_button2:
			if (this.button2Listener != null) {
				this.button2Listener.onClick(this, 1);
			}
			break;
		case R.id.dialog_generic_btn_button3:
			if (this.button3Listener != null) {
				this.button3Listener.onClick(this, 2);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		// Overrides Dialog.setTitle to write into the layout's own title view; null hides the
		// title row instead of clearing its text.
		if (title != null) {
			this.titleLayout.setVisibility(View.VISIBLE);
			this.titleView.setText(title);
		} else {
			this.titleLayout.setVisibility(View.GONE);
		}
	}
}

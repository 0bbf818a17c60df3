/*
 * Shows the basket as a full-width dialog anchored to the bottom of the screen, listing orders
 * read from the "clothesOrderList" JSON string in the TINI_SETTING preferences. The constructor
 * sizes and places the window, then initViews loads and binds the list, and bindListeners makes
 * the cancel area dismiss the dialog. The orders passed in are kept only until initViews replaces
 * them with the stored list.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.selranix.tini_live.GenericDialog;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.washclothes.ClothesOrderInfo;
import com.selranix.tini_live.net.PrefsHelper;

import java.util.List;

/**
 * 购物篮弹出窗口
 */
public class BasketDialog extends GenericDialog {

	private RelativeLayout cancelLayout;
	private ListView basketList;
    private BasketAdapter adapter;
    private PrefsHelper settings;
    private List<ClothesOrderInfo> orders;

	public BasketDialog(Context context, List<ClothesOrderInfo> orders) {
		super(context);
		// initViews reads context for the preferences and the adapter, so it has to be set before
		// that call.
		this.context = context;
		this.orders = orders;
		setContentView(R.layout.dialog_basket_laundry_list);
		// 初始化窗口对象的布局器
		WindowManager windowManager = getWindow().getWindowManager();
		// 获取屏幕的对象
		Display display = windowManager.getDefaultDisplay();
		// 获取对话框当前的参数值
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// 设置纵向偏移
		params.y = 160;
		// 设置窗口宽度
		params.width = display.getWidth();
		// 位于底部对齐
		getWindow().setGravity(Gravity.BOTTOM);
		// 应用窗口的属性
		getWindow().setAttributes(params);
		// 对话框以外是否可以关闭
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		initViews();
		bindListeners();

		
	}
	
	private void initViews(){
		cancelLayout = (RelativeLayout)findViewById(R.id.layout_basket_cancle);
		basketList = (ListView)findViewById(R.id.lv_basket_laundry);
		settings = PrefsHelper.getInstanceForName(context, "TINI_SETTING");
		Gson gson = new Gson();
		String json = settings.getString("clothesOrderList", "");
		// When nothing is saved, the list gets no adapter at all, so the orders given to the
		// constructor are not shown.
		if(json!=null && !json.equals("")){
			orders = gson.fromJson(json, new BasketOrderTypeToken(this).getType());
			if(orders.size()>0){
				adapter = new BasketAdapter(context,orders);
		        basketList.setAdapter(adapter);
			} else {
				basketList.setVisibility(View.GONE);
			}
		}
	}
	
	private void bindListeners(){
		cancelLayout.setOnClickListener(new BasketCancelClickListener(this));
	}

}

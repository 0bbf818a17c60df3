package com.selranix.tini_live.activity.order.vegetables;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 蔬菜订单适配器的视图持有者<br>
 * 记录相应位置列表项中的控件的引用
 * 
 */
class VegetableItemHolder {
	/**
	 * 标题
	 */
	TextView titleText;
	/**
	 * 下单时间
	 */
	TextView timeText;
	/**
	 * 订单信息
	 */
	TextView infoText;
	/**
	 * 送货地址
	 */
	TextView addressText;
	/**
	 * 价格
	 */
	TextView priceText;
	/**
	 * 按钮布局
	 */
	LinearLayout layoutFirst;
	/**
	 * 按钮布局
	 */
	LinearLayout layoutSecond;
	/**
	 * 第一个按钮
	 */
	Button cancelButton;
	/**
	 * 第二个按钮
	 */
	Button payButton;
	/**
	 * 第三个按钮
	 */
	Button processButton;
	/**
	 * 拥有此对象的订单适配器
	 */
	final VegetablesOrderAdapter owner;

	/**
	 * 构造函数初始化
	 * 
	 * @param owner
	 *            拥有此对象的订单适配器
	 */
	VegetableItemHolder(VegetablesOrderAdapter owner) {
		// Only the owning adapter is stored here; the view fields stay null until the adapter
		// fills them while inflating a row.
		this.owner = owner;
	}
}

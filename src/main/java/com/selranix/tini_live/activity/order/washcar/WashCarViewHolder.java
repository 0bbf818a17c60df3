package com.selranix.tini_live.activity.order.washcar;

import android.widget.Button;
import android.widget.TextView;

/**
 * 洗车订单适配器的视图持有者<br>
 * 记录相应位置列表项中的控件的引用
 * 
 */
class WashCarViewHolder {
	/**
	 * 订单类型
	 */
	TextView typeText;
	/**
	 * 服务时间
	 */
	TextView timeText;
	/**
	 * 订单编号
	 */
	TextView orderNumberText;
	/**
	 * 车辆信息
	 */
	TextView carInfoText;
	/**
	 * 车辆地址
	 */
	TextView addressText;
	/**
	 * 服务时间
	 */
	TextView serviceTimeText;
	/**
	 * 价格
	 */
	TextView priceText;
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
	final WashCarOrderAdapter adapter;

	/**
	 * 构造函数初始化
	 * 
	 * @param adapter
	 *            拥有此对象的订单适配器
	 */
	WashCarViewHolder(WashCarOrderAdapter adapter) {
		// Only the adapter is stored; the adapter fills the view fields while inflating a row.
		this.adapter = adapter;
	}
}

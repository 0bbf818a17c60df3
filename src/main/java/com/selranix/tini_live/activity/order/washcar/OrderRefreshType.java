/*
 * Gson type token whose getType() yields List<CarWashOrderInfo>. WashCarOrderActivity uses it to
 * parse the pull-to-refresh (request 0) response.
 */
package com.selranix.tini_live.activity.order.washcar;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.car.CarWashOrderInfo;

import java.util.List;

/**
 * 服务器端返回的洗车订单列表刷新结果的类型
 * 
 */
class OrderRefreshType extends TypeToken<List<CarWashOrderInfo>> {

	/**
	 * 外部activity
	 */
	final WashCarOrderActivity activity;

	OrderRefreshType(WashCarOrderActivity activity) {
		super();
		this.activity = activity;
	}

}

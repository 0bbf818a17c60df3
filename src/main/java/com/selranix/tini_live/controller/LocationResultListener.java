package com.selranix.tini_live.controller;

import com.amap.api.location.AMapLocation;

/**
 * 定位成功回调事件监听器
 *
 */
public interface LocationResultListener {
	/**
	 * 定位成功回调事件
	 * @param amapLocation
	 */
	void onLocationChanged(AMapLocation amapLocation);
}

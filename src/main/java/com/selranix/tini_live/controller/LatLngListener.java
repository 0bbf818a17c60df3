package com.selranix.tini_live.controller;

import com.amap.api.maps.model.LatLng;

/**
 * 经纬度回调事件监听器
 *
 */
public interface LatLngListener {
	/**
	 * 经纬度变化回调事件
	 * @param latLng
	 */
	void onLatLngChanged(LatLng latLng);
}

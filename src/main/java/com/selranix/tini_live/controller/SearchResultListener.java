package com.selranix.tini_live.controller;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiResult;

/**
 * 地图搜索结果回调事件
 * 
 */
public interface SearchResultListener {
	/**
	 * 地址逆编码结果回调事件监听器
	 * 
	 * @param address
	 * @param point
	 */
	void onRegeocodeResult(RegeocodeAddress address, LatLonPoint point);

	/**
	 * POI搜索结果回调事件监听器
	 * 
	 * @param result
	 */
	void onPoiResult(PoiResult result);
}

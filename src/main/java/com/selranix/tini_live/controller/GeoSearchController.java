/*
 * Drives an AMap view for picking a place: it centres the map on located positions,
 * reverse-geocodes the point under the screen centre, and runs keyword POI searches. Location
 * updates arrive from a LocationController through onLocationReceived once the map calls activate.
 * The latest point is kept in currentPoint, which onRegeocodeSearched reads back when the
 * asynchronous answer returns. Results go to a LocationResultListener and a SearchResultListener,
 * and error codes become toasts. initMap must run before regeocode or any map callback, since it
 * creates map and geocodeSearch.
 */
package com.selranix.tini_live.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Point;
import android.view.MotionEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.OnMapTouchListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.selranix.tini_live.R;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.CoordinateConverter;

/**
 * 高德地图控制器，初始化地图，监听地图、定位等
 * 
 */
public class GeoSearchController
		implements OnMapTouchListener, LocationSource, OnGeocodeSearchListener, OnPoiSearchListener, LocationCallback {

	/**
	 * Supplies a stored location and location callbacks; activate registers this controller with
	 * it and deactivate removes it.
	 */
	private LocationController holder;
	private MapView mapView; // 地图控件
	private LocationResultListener locationCallback; // 定位回调事件
	private SearchResultListener searchCallback; // 搜索回调事件
	private AMap map; // GDMapController主要实例，用于控制地图
	private Activity activity;
	private OnLocationChangedListener locationListener; // 地图定位控制器

	private ProgressDialog progressDialog; // 进度条

	/**
	 * Screen size in pixels, set by the setters; onTouch halves them to find the centre, so both
	 * stay 0 until they are set.
	 */
	private int screenWidth;
	private int screenHeight;
	/**
	 * Last point received from location or sent for reverse geocoding; written by
	 * onLocationReceived, activate and onTouch, and read by onRegeocodeSearched.
	 */
	private LatLonPoint currentPoint;
	private GeocodeSearch geocodeSearch;
	/**
	 * Latest POI query, kept so onPoiSearched can drop answers to older queries.
	 */
	private PoiSearch.Query poiQuery;

	/**
	 * 地图搜索控制器构造函数，需设置activity，mapView
	 *
	 * @param mapView
	 * @param activity
	 * @param locationCallback
	 * @param searchCallback
	 * @param holder
	 */
	public GeoSearchController(MapView mapView, Activity activity, LocationController holder,
							   LocationResultListener locationCallback, SearchResultListener searchCallback) {
		super();
		this.mapView = mapView;
		this.activity = activity;
		this.locationCallback = locationCallback;
		this.searchCallback = searchCallback;
		this.holder = holder;
	}

	/**
	 * 显示进度条对话框
	 */
	private void showProgress() {
		// One dialog is created lazily and reused; each regeocode call shows it again and
		// onRegeocodeSearched dismisses it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
		}
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("正在搜索");
		progressDialog.show();
	}

	/**
	 * 隐藏进度条对话框
	 */
	private void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 设置使用地图
	 */
	public void initMap() {

		// map is fetched and configured only once; a null mapView leaves map null.
		if (map == null && mapView != null) {
			map = mapView.getMap();

			map.setLocationSource(this);// 设置定位资源
			map.getUiSettings().setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示
			map.getUiSettings().setZoomControlsEnabled(false);
			map.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
			map.setMyLocationType(AMap.LOCATION_TYPE_MAP_FOLLOW);
			map.setOnMapTouchListener(this);
		}
		// The geocoder is rebuilt on every call, and regeocode depends on it existing.
		geocodeSearch = new GeocodeSearch(activity);
		geocodeSearch.setOnGeocodeSearchListener(this);
	}

	/**
	 * 设置屏幕宽度
	 */
	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	@Override
	public void onLocationReceived(AMapLocation amapLocation) {
		// Only acts while the map has activated the location source, since deactivate nulls
		// locationListener.
		if (locationListener != null && amapLocation != null) {
			currentPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
			// Zoom level 15 is used for every camera move in this class.
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(CoordinateConverter.toLatLng(currentPoint), 15f));

			if (locationCallback != null) {
				locationCallback.onLocationChanged(amapLocation);
			}
		}
	}

	@Override
	public void onGeocodeSearched(GeocodeResult arg0, int arg1) {

	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		hideProgress();
		// Code 0 is success; 27 and 32 map to the network and key error strings, and any other
		// code is appended to error_other, e.g. 33 shows that text followed by 33.
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				// Recentres on currentPoint, the point last sent for reverse geocoding. That value
				// is set by onLocationReceived, activate or onTouch, not by regeocode.
				map.animateCamera(CameraUpdateFactory.newLatLngZoom(CoordinateConverter.toLatLng(currentPoint), 15f));
				if (searchCallback != null) {
					searchCallback.onRegeocodeResult(result.getRegeocodeAddress(), currentPoint);
				}
			}
		} else if (rCode == 27) {
			ToastUtil.showToast(activity, R.string.error_network);
		} else if (rCode == 32) {
			ToastUtil.showToast(activity, R.string.error_key);
		} else {
			ToastUtil.showToast(activity, activity.getString(R.string.error_other) + rCode);
		}

	}

	public void regeocode(LatLonPoint point) {
		showProgress();
		// Looks up addresses within 200 metres of the point in AMap coordinates; the answer comes
		// back in onRegeocodeSearched.
		RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
		geocodeSearch.getFromLocationAsyn(query);
	}

	public void searchPoi(String city, String keyWord) {
		// Keyword search within the city with an empty category string, asking for the first page
		// of 20 results.
		poiQuery = new PoiSearch.Query(keyWord, "", city);
		poiQuery.setPageNum(0);
		poiQuery.setPageSize(20);
		PoiSearch poiSearch;
		poiSearch = new PoiSearch(activity, poiQuery);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	/**
	 * 激活定位回调函数
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		locationListener = listener;
		// If the holder already has a location, currentPoint is set from it and reverse geocoding
		// starts at once.
		holder.setListener(this);
		if (holder.location != null) {
			currentPoint = new LatLonPoint(holder.location.getLatitude(), holder.location.getLongitude());
			regeocode(currentPoint);
		}
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		locationListener = null;
		if (holder != null) {
			holder.setListener(null);
		}
	}

	/**
	 * 设置屏幕高度
	 */
	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail arg0, int arg1) {

	}

	/**
	 * 地图搜索结果回调事件
	 */
	@Override
	public void onPoiSearched(PoiResult result, int rCode) {

		// No progress dialog is used for POI search; a successful answer with no POIs, or one for
		// a query other than poiQuery, is dropped without notice.
		if (rCode == 0) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				if (result.getPois() != null && result.getPois().size() > 0) {
					if (result.getQuery().equals(poiQuery)) {// 是否是同一条
						if (searchCallback != null) {
							searchCallback.onPoiResult(result);
						}
					}
				}
			}
		} else if (rCode == 27) {
			ToastUtil.showToast(activity, R.string.error_network);
		} else if (rCode == 32) {
			ToastUtil.showToast(activity, R.string.error_key);
		} else {
			ToastUtil.showToast(activity, activity.getString(R.string.error_other) + rCode);
		}
	}

	/**
	 * 移动地图到指定地址
	 * 
	 * @param p
	 */
	public void moveToPoint(LatLonPoint p) {
		// The camera moves first, then the holder is released.
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(CoordinateConverter.toLatLng(p), 15f));
		this.holder.release();
	}

	@Override
	public void onTouch(MotionEvent event) {
		// Only ACTION_UP is handled, so a lookup can start only when the finger lifts.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// 抬起的时候
			Point p = new Point();
			// The screen centre is projected to map coordinates; e.g. a 1080 by 1920 screen gives
			// pixel (540, 960).
			p.x = screenWidth / 2;
			p.y = screenHeight / 2;
			LatLng latLng = map.getProjection().fromScreenLocation(p);
			// A new lookup runs when no point is set yet, or when latitude or longitude differs by
			// more than 0.0003 degrees.
			if (currentPoint == null || Math.abs(latLng.latitude - currentPoint.getLatitude()) > 0.0003
					|| Math.abs(latLng.longitude - currentPoint.getLongitude()) > 0.0003) {
				// Example: with currentPoint at latitude 30.0000 and an unchanged longitude, a
				// centre at 30.0002 differs by 0.0002 and starts nothing, while 30.0004 starts a
				// new lookup and releases the holder.
				currentPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
				regeocode(currentPoint);
				holder.release();
			}
		}

	}

}

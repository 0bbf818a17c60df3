/*
 * Shows store points as markers on an AMap view, follows the device location, and draws driving
 * routes between two points. initMapView must be called first: it takes the map, wires this object
 * as location source, marker, info window and load listener, and creates the route searcher.
 * Markers map back to their GDPoint through markerPoints so a marker click can open a
 * StoreInfoPopup. Location updates come from a LocationController while the map has activated this
 * source; each one updates currentLatLng and notifies the LatLngListener. A drive search clears
 * the map and draws the first route found.
 */
package com.selranix.tini_live.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.LatLngBounds.Builder;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkRouteResult;
import com.selranix.tini_live.R;
import com.selranix.tini_live.dialog.StoreInfoPopup;
import com.selranix.tini_live.entity.GDPoint;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.CoordinateConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 高德地图控制器，初始化地图，监听地图、定位等
 * 
 */
public class RouteMapController
		implements InfoWindowAdapter, OnInfoWindowClickListener, OnMapLoadedListener, OnMarkerClickListener,
		LocationSource, OnRouteSearchListener, LocationCallback {
	
	/**
	 * Registered with this controller in activate and cleared in deactivate; its stored location,
	 * if any, positions the camera on activation.
	 */
	LocationController locationHolder;
	
	private final String tag = "GDMapController";
	private MapView mapView; // 地图控件
	private AMap map; // GDMapController主要实例，用于控制地图
	private OnLocationChangedListener locationListener; // 地图定位控制器

	/**
	 * Markers added by addMarkers; showPoint and showPoints take these off the map before adding
	 * new ones.
	 */
	private ArrayList<Marker> markers = new ArrayList<Marker>(); // 显示的门店对应的Marker集合
	/**
	 * Lets onMarkerClick find the store behind a marker; cleared whenever the points are replaced.
	 */
	private Map<Marker, GDPoint> markerPoints = new HashMap<Marker, GDPoint>(); // Marker和GDPoint映射集合
	/**
	 * Points to show; initMap and onMapLoaded read them, so points set before initMapView get
	 * markers and camera bounds on load.
	 */
	private List<GDPoint> points; // 门店点集合

	private RouteSearch routeSearch;

	private DriveRouteResult driveResult;
	private Activity activity;
	private View view;
	/**
	 * Passed unchanged to StoreInfoPopup together with view.
	 */
	private int dialogStyle;

	private ProgressDialog progressDialog; // 进度条
	private LatLng currentLatLng = null; // 当前经纬度
	private LatLngListener latLngListener; // 当前经纬度回调事件监听器

	/**
	 * 构造函数
	 * 
	 * @param mapView
	 *            需要操作的地图控件
	 * @param activity
	 *            用于绑定地图的Activity
	 */
	public RouteMapController(MapView mapView, Activity activity, LocationController locationHolder, int dialogStyle, View view,
			LatLngListener latLngListener) {
		this.mapView = mapView;
		this.activity = activity;
		this.view = view;
		this.dialogStyle = dialogStyle;
		this.latLngListener = latLngListener;
		this.locationHolder = locationHolder;
	}

	/**
	 * 显示门店Marker
	 * 
	 * @param ps
	 *            门店点集合
	 */
	private void addMarkers(List<GDPoint> ps) {
		// Each marker is flat, draggable and uses the common map mark icon; it is appended to
		// markers and mapped to its point.
		for (GDPoint p : ps) {
			MarkerOptions options = new MarkerOptions();
			options.position(p.getLatlng());
			options.perspective(true);
			options.draggable(true);
			options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_common_mapmark));
			options.setFlat(true);
			Marker m = map.addMarker(options);
			markers.add(m);
			markerPoints.put(m, p);
		}
	}

	/**
	 * 初始化地图控件，监听器和其他设置
	 */
	private void initMap() {

		// This controller is the location source, so the map calls activate and deactivate on it.
		map.setLocationSource(this);// 设置定位资源
		map.getUiSettings().setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示
		map.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		map.setMyLocationType(AMap.LOCATION_TYPE_MAP_FOLLOW);
		map.setOnMapLoadedListener(this);
		map.setOnMarkerClickListener(this);
		map.setOnInfoWindowClickListener(this);
		map.setInfoWindowAdapter(this);

		// 显示多个门店
		if (points != null && points.size() > 0) {
			addMarkers(points);
		}

		// searchDriveRoute needs this searcher, so it must not run before initMapView.
		routeSearch = new RouteSearch(activity);
		routeSearch.setRouteSearchListener(this);
	}

	private void showProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
		}
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("正在搜索");
		progressDialog.show();
	}

	private void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public LatLng getCurrentLatLng() {
		return currentLatLng;
	}

	@Override
	public void onLocationReceived(AMapLocation amapLocation) {
		// Updates are ignored after deactivate, since locationListener is then null.
		if (locationListener != null && amapLocation != null) {
			currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
			if (latLngListener != null) {
				latLngListener.onLatLngChanged(currentLatLng);
			}

			locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
		}
	}

	/**
	 * 地图定位到指定位置
	 * 
	 * @param p
	 */
	public void moveToPoint(LatLonPoint p) {
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(CoordinateConverter.toLatLng(p), 15f));
	}

	public void searchDriveRoute(LatLonPoint start, LatLonPoint end) {
		showProgress();
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
		// Drive mode 0 with no pass-through points, no avoid areas and an empty avoid road; the
		// answer arrives in onDriveRouteSearched, which hides the progress dialog.
		RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
		routeSearch.calculateDriveRouteAsyn(query);

	}

	/**
	 * 设置经纬度回调事件监听器
	 * 
	 * @param latLngListener
	 */
	public void setLatLngListener(LatLngListener latLngListener) {
		this.latLngListener = latLngListener;
	}

	/**
	 * 显示一个点
	 * 
	 * @param point
	 *            门店点
	 */
	public void showPoint(GDPoint point) {

		// The list is rebuilt with the single point, so it is never empty here and the old markers
		// are always taken off the map.
		points = new ArrayList<GDPoint>();

		points.add(point);
		if (points != null && points.size() > 0) {
			if (markers != null) {
				for (Marker m : markers) {
					m.remove();
				}
			}
			markerPoints.clear();
			addMarkers(points);
		}
	}

	/**
	 * 显示多个点
	 * 
	 * @param points
	 *            门店点集合
	 */
	public void showPoints(List<GDPoint> points) {

		this.points = points;

		// A null or empty list is still stored in points, but the existing markers stay on the
		// map.
		if (points != null && points.size() > 0) {
			if (markers != null) {
				for (Marker m : markers) {
					m.remove();
				}
			}
			markerPoints.clear();
			addMarkers(points);
		}
	}

	/**
	 * 激活定位回调事件
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		locationListener = listener;
		locationHolder.setListener(this);
		// With a known location the camera jumps there at zoom 15 at once instead of waiting for
		// the next update.
		if (locationHolder.location != null) {
			moveToPoint(new LatLonPoint(locationHolder.location.getLatitude(), locationHolder.location.getLongitude()));
		}
	}

	/**
	 * 步行规划回调事件
	 */
	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int rCode) {

	}

	/**
	 * 设置一些amap的属性
	 */
	public void initMapView() {
		// The map is fetched once; initMap still runs on every call.
		if (map == null) {
			map = mapView.getMap();
		}
		initMap();
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		locationListener = null;
		if (locationHolder != null) {
			locationHolder.setListener(null);
		}
	}

	@Override
	public View getInfoContents(Marker marker) {
		// Both adapter methods return null, which leaves the info window to the map's default
		// look.
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	/**
	 * 公交规划回调事件
	 */
	@Override
	public void onBusRouteSearched(BusRouteResult result, int rCode) {

	}

	/**
	 * 驾车线路规划回调事件
	 */
	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
		hideProgress();
		if (rCode == 0) {
			// Only the first path is drawn; a success with no paths shows the no-result toast.
			if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
				driveResult = result;
				final DrivePath drivePath = driveResult.getPaths().get(0);
				// Clearing removes every overlay, including the store markers, before the route
				// overlay is added and the camera zooms to fit it.
				map.clear();// 清理地图上的所有覆盖物
				DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(activity, map, drivePath,
						driveResult.getStartPos(), driveResult.getTargetPos());
				drivingRouteOverlay.removeFromMap();
				drivingRouteOverlay.addToMap();
				drivingRouteOverlay.zoomToSpan();
			} else {
				ToastUtil.showToast(activity, R.string.no_result);
			}
		} else if (rCode == 27) {
			ToastUtil.showToast(activity, R.string.error_network);
		} else if (rCode == 32) {
			ToastUtil.showToast(activity, R.string.error_key);
		} else {
			// Other codes are appended to error_other, e.g. 40 shows that text followed by 40.
			ToastUtil.showToast(activity, activity.getString(R.string.error_other) + rCode);
		}

	}

	/**
	 * 信息窗口点击回调事件
	 */
	@Override
	public void onInfoWindowClick(Marker marker) {
		ToastUtil.showToast(activity, "你点击了infoWindow窗口" + marker.getTitle());
		ToastUtil.showToast(activity, "当前地图可视区域内Marker数量:" + map.getMapScreenMarkers().size());
	}

	/**
	 * 地图加载完成
	 */
	@Override
	public void onMapLoaded() {
		// Fits the camera to all points with 150 pixels of padding; with no points the camera is
		// left alone.
		if (points != null && points.size() > 0) {
			Builder b = new Builder();
			for (GDPoint p : points) {
				b.include(p.getLatlng());
			}
			LatLngBounds bounds = b.build();
			map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
		}

	}

	/**
	 * marker点击事件
	 */
	@Override
	public boolean onMarkerClick(final Marker marker) {
		// Markers not added by addMarkers have no entry here and produce the failure toast.
		GDPoint p = markerPoints.get(marker);
		if (p != null) {
			new StoreInfoPopup(activity, dialogStyle, p, view, this);
		} else {
			ToastUtil.showToast(activity, "获取门店信息失败");
		}

		// Returning false lets the map also apply its default click handling for the marker.
		return false;
	}
}

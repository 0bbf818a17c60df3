/*
 * Shows a map of laundry stores by combining two asynchronous inputs: the store list fetched from
 * the server and the user's location delivered through RouteMapController. onResult stores the
 * parsed list and refreshes if a location is already known. onLatLngChanged refreshes with each
 * location it receives, and both take the same lock. A refresh drops stores without a point,
 * measures distances, sorts favourites first and then by nearness, fills the horizontal list and
 * marks up to six stores on the map. Local navigation broadcasts from the full store list draw a
 * driving route to the chosen store.
 */
package com.selranix.tini_live.activity.washclothes;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.BaseApplication;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.NearStoreAdapter;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.controller.LatLngListener;
import com.selranix.tini_live.controller.LocationController;
import com.selranix.tini_live.controller.RouteMapController;
import com.selranix.tini_live.entity.GDPoint;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.views.HorizontalListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 洗衣门店导航
 */
public class NearStoreActivity extends BaseActivity implements ResultListener, LatLngListener
{
	private MapView mapView;
	/**
	 * Package-private so that NavigationReceiver and NearStoreItemClickListener can draw routes
	 * and show points on the same map.
	 */
	RouteMapController mapController;
	HorizontalListView storeListView;// 附近门店列表
	private LinearLayout nearStoreLayout;
	/**
	 * Handed to RouteMapController and to each StoreInfoPopup.
	 */
	View toolBar;

	/**
	 * Obtained in onCreate before initView, because RouteMapController's constructor receives it.
	 */
	private LocationController titleBarHelper;

	/**
	 * Stays null until onResult parses the server reply. refreshNearbyStores prunes it, sets
	 * distances and sorts it in place.
	 */
	private List<GDPoint> storePoints;
	/**
	 * A string literal is interned, so this monitor is the single shared "lock" instance. It keeps
	 * onLatLngChanged and onResult from running refreshNearbyStores at the same time.
	 */
	private String lock = "lock";

	/**
	 * Registered in onCreate and unregistered in onDestroy; it receives only local broadcasts with
	 * the "com.selranix.tini_live.navigation" action.
	 */
	private BroadcastReceiver navigationReceiver = new NavigationReceiver(this);

	/**
	 * 根据当前位置计算门店距离并刷新附近门店
	 */
	private void refreshNearbyStores(LatLng loc)
	{
		if (loc != null && storePoints != null)
		{
			// Iterates backwards so that remove(i) never shifts entries that are still to be
			// visited.
			for (int i = storePoints.size() - 1; i >= 0; i--)
			{
				// Points with a null or empty SPoint are removed from storePoints itself, so later
				// refreshes and the list view never see them.
				if (storePoints.get(i).getSPoint() == null || storePoints.get(i).getSPoint().equals(""))
				{
					storePoints.remove(i);
				}
				else
				{
					// calculateLineDistance returns straight-line metres as a float, and the cast
					// truncates it; for example, 1234.9 m is stored as 1234.
					int distance = (int) AMapUtils.calculateLineDistance(loc, storePoints.get(i).getLatlng());
					storePoints.get(i).setDistance(distance);
				}
			}
			// This branch is skipped when the server sent no stores or every store lacked a point.
			// Then only the toast appears and any earlier adapter stays.
			if (storePoints != null && storePoints.size() > 0)
			{
				// Because favourites sort first, a favourite store leads the list even if a
				// non-favourite store is closer.
				Collections.sort(storePoints, new GDPointDistanceComparator(NearStoreActivity.this));
				// NearStoreListOpenClickListener later reads the points back through this
				// adapter's getPoints() to open the full list.
				NearStoreAdapter adapter = new NearStoreAdapter((BaseApplication) getApplication(), context, storePoints);
				storeListView.setAdapter(adapter);

				// 在地图上显示最近的（至多六个）门店
				List<GDPoint> pointList = new ArrayList<GDPoint>();
				// With 10 stores, the map gets indexes 0 to 5; with 3 stores, it gets all 3.
				for (int i = 0; i < storePoints.size() && i < 6; i++)
				{
					pointList.add(storePoints.get(i));
				}
				mapController.showPoints(pointList);
			}
			else
			{
				ToastUtil.showToast(context, "您的周边没有示例洗衣门店");
			}
			mapController.setLatLngListener(null);// 每次定位获取附近门店后清空回调
		}
	}

	@Override
	public void onStateChanged(int mlocationState)
	{
		// The loading dialog is shown whatever mlocationState holds; within this class it is
		// dismissed only in onFailed.
		showProgressDialog("加载中...");
	}

	@Override
	public void onLatLngChanged(LatLng cllatlng)
	{
		synchronized (lock)
		{
			// If the store list has not arrived yet, this does nothing, and only the map move
			// below takes effect.
			refreshNearbyStores(cllatlng);

			// cllatlng must be non-null here, because the coordinates are read directly.
			LatLonPoint point = new LatLonPoint(cllatlng.latitude, cllatlng.longitude);
			mapController.moveToPoint(point);

		}
	}

	@Override
	public void onResult(WebServiceResult result, int requestCode)
	{
		if (result.isSuccess())
		{
			Gson gson = new Gson();
			// Replaces any earlier list with the server's JSON array parsed as List<GDPoint>.
			storePoints = gson.fromJson(result.getJsonSet(), new GDPointListToken(NearStoreActivity.this).getType());

			// 		如果已经获取到当前位置，则获取附近门店
			synchronized (lock)
			{
				// With no location yet, the list waits in storePoints until onLatLngChanged
				// refreshes it.
				if (mapController.getCurrentLatLng() != null)
				{
					LatLng loc = mapController.getCurrentLatLng();
					refreshNearbyStores(loc);
					LatLonPoint point = new LatLonPoint(loc.latitude, loc.longitude);  
					mapController.moveToPoint(point);
				}
			}
		}
		else
		{
			ToastUtil.showToast(context, result.getMessage());
		}
	}

	@Override
	protected void initView()
	{
		storeListView = (HorizontalListView) findViewById(R.id.mlv_store);
		nearStoreLayout = (LinearLayout) findViewById(R.id.mlayout_near_store);
		toolBar = (View) findViewById(R.id.toolBar);
		// The controller takes mapView, titleBarHelper, screenHeight and toolBar, so onCreate must
		// set mapView and titleBarHelper before calling initView.
		mapController = new RouteMapController(mapView, NearStoreActivity.this, titleBarHelper, screenHeight, toolBar, this);
		mapController.initMapView();

		// strTownId is sent as null. With this activity passed as the ResultListener, the reply
		// arrives in onResult or onFailed.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("strTownId", null);
		TiniApi.getStoreInfo(context, params, this);
	}

	@Override
	public void onFailed(int requestCode)
	{
		dismissProgressDialog();
	}

	@Override
	protected void initData()
	{
		// Must run after initView, which assigns storeListView and nearStoreLayout.
		storeListView.setOnItemClickListener(new NearStoreItemClickListener(NearStoreActivity.this));
		// 查看更多门店
		nearStoreLayout.setOnClickListener(new NearStoreListOpenClickListener(NearStoreActivity.this));
	}

	/**
	 * 注册导航广播
	 */
	public void registerNavigationReceiver()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.selranix.tini_live.navigation");
		// LocalBroadcastManager delivers only broadcasts sent inside this app's process, such as
		// the one from NearStoreListItemClickListener.
		LocalBroadcastManager.getInstance(this).registerReceiver(navigationReceiver, intentFilter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_laundry_store_navigation_mapview);
		setActionBarTitle("门店导航", true);
		titleBarHelper = getLocationController();
		// 获取地图控件引用
		mapView = (MapView) findViewById(R.id.mapview);
		// 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
		mapView.onCreate(savedInstanceState);
		// Registered before initView; the receiver uses mapController only when a broadcast
		// arrives.
		registerNavigationReceiver();
		initView();
		initData();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
		mapView.onDestroy();
		// Matches the registration in onCreate, so the receiver does not outlive the activity.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(navigationReceiver);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// 在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
		mapView.onPause();

		if(mapController != null)
			mapController.deactivate();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// 在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
		mapView.onSaveInstanceState(outState);
	}
}

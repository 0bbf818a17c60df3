/*
 * Lets the user pick a place to attach to a post. A GeoSearchController drives the map; its
 * location and reverse-geocode results fill the address line and the province, city, district and
 * latLng fields, while text in the search box triggers a POI search whose results replace the map
 * with a list. Picking a row or clearing the text restores the map, and the confirm button returns
 * the chosen city and address. The package-visible fields are shared state read and written by
 * MapLayoutListener, PoiItemClickListener and LocationDoneClickListener.
 */
package com.selranix.tini_live.activity.chat;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiResult;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.PoiAddressAdapter;
import com.selranix.tini_live.controller.LocationResultListener;
import com.selranix.tini_live.controller.GeoSearchController;
import com.selranix.tini_live.controller.LocationController;
import com.selranix.tini_live.controller.SearchResultListener;
import com.selranix.tini_live.views.ClearEditText;
import com.selranix.tini_live.views.StringResultListener;

import java.util.List;

/**
 * Implements these listener interfaces so it can pass itself to GeoSearchController and to the
 * search box.
 */
public class PublishLocationActivity extends BaseActivity implements LocationResultListener, SearchResultListener, StringResultListener {
	
	private ClearEditText searchEdit;
	
	RelativeLayout mapContainer;
	
	private MapView mapView;
	
	private LocationController locationProvider;
	
	GeoSearchController locationController2;
	
	ListView resultList;
	
	private PoiAddressAdapter resultAdapter;
	
	TextView addressText;
	
	LinearLayout addressLayout;
	
	/**
	 * City that scopes POI searches; it stays null until the first location or reverse-geocode
	 * result arrives.
	 */
	private String searchCity;
	
	/**
	 * Set by the location, reverse-geocode and list-pick paths; latLng is "latitude,longitude"
	 * text.
	 */
	String province, city, district, latLng;
	
	private FloatingActionButton confirmButton;
	
	@Override
	public void onLocationChanged(AMapLocation location) {
		searchCity = location.getCity();
		province = location.getProvince();
		city = location.getCity();
		district = location.getDistrict();
		// Strips the province+city+district run so only the street part shows, e.g. province "A",
		// city "B", district "C" and address "ABC 12 Long Rd" give " 12 Long Rd"; if that exact
		// run is absent the address shows unchanged.
		addressText.setText(location.getAddress().replace(province + city + district, ""));
		latLng = location.getLatitude() + "," + location.getLongitude();
	}
	
	@Override
	public void onRegeocodeResult(RegeocodeAddress address, LatLonPoint center) {
		searchCity = address.getCity();
		province = address.getProvince();
		city = address.getCity();
		district = address.getDistrict();
		// Same prefix stripping, applied to the formatted address; latLng comes from the point
		// that was looked up, not from the address.
		addressText.setText(address.getFormatAddress().replace(province + city + district, ""));
		latLng = center.getLatitude() + "," + center.getLongitude();
	}

	@Override
	public void onPoiResult(PoiResult poiResult) {
		List<PoiItem> poiItems = poiResult.getPois();
		// Walks backwards so a removal does not shift the indices still to visit; entries with an
		// empty snippet are dropped because the snippet becomes the address text when a row is
		// picked.
		for (int i = poiItems.size() - 1; i >= 0; i--) {
			if (poiItems.get(i).getSnippet().equals("")) {
				poiItems.remove(i);
			}
		}
		// A new adapter per search replaces the previous results.
		resultAdapter = new PoiAddressAdapter(application, context, poiItems);
		resultList.setAdapter(resultAdapter);
		resultList.setVisibility(View.VISIBLE);
		mapContainer.setVisibility(View.GONE);
		addressLayout.setVisibility(View.GONE);
	}
		
	@Override
	protected void initView() {
		searchEdit = (ClearEditText) findViewById(R.id.cet_search);
		mapContainer = (RelativeLayout) findViewById(R.id.layout_mapview);
		resultList = (ListView) findViewById(R.id.lv_search_result);
		addressText = (TextView) findViewById(R.id.tv_address_result);
		addressLayout = (LinearLayout) findViewById(R.id.layout_address_result);
		// The map's size is only known after layout, so MapLayoutListener reports it once
		// measured.
		mapContainer.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(this));
		confirmButton = (FloatingActionButton) findViewById(R.id.fab);
		
		// mapView and locationProvider must already be set, which onCreate does before calling
		// initView; this activity fills three of the five argument positions.
		locationController2 = new GeoSearchController(mapView, this,
				locationProvider, this, this);
		locationController2.initMap();
	}
	
	

	@Override
	public void onResult(String key) {
		// Non-empty text searches within searchCity; empty text hides the list and brings back the
		// map and address panel.
		if (key.length() > 0) {
			locationController2.searchPoi(searchCity, key);
		} else {
			resultList.setVisibility(View.GONE);
			mapContainer.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initData() {
		searchEdit.setResultListener(this);
		resultList.setOnItemClickListener(new PoiItemClickListener(this));
		confirmButton.setOnClickListener(new LocationDoneClickListener(this));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_publish_location);
		
		setActionBarTitle("当前位置", true);
		
		locationProvider = getLocationController();
		mapView = (MapView) findViewById(R.id.mapview);
		// The MapView gets each lifecycle call forwarded: onCreate here, then onResume, onPause
		// and onDestroy below.
		mapView.onCreate(bundle);
		
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		// The map is released before the base class tears down the activity.
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
		if (locationController2 != null) {
			locationController2.deactivate();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

}

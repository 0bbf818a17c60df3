/*
 * Lets the user fix where the car is parked, using a map, the device location and a POI search.
 * GeoSearchController drives the map and calls back with a location fix, a reverse-geocode result
 * or POI results. Each of these updates the shared province, city, district, coordinates and
 * displayed address. Text from the search box decides whether the POI list or the map is shown,
 * and the confirm listener gets this activity so it can read those fields.
 */
package com.selranix.tini_live.activity.washcar;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Gets the device location, reverse geocoding, POI searches and search-box text from the
 * controller and the search input.
 */
public class CarLocationActivity extends BaseActivity implements LocationResultListener,
        SearchResultListener, StringResultListener {
    private MapView mapView;
    private ClearEditText searchInput;
    RelativeLayout mapLayout;
    ListView searchResultList;
    TextView addressResultView;
    EditText addressInput;
    private PoiAddressAdapter poiAdapter;
    LinearLayout addressResultLayout;
    private Button confirmButton;
    /**
     * Built in initView from mapView and locationClient, which onCreate sets before calling
     * initView.
     */
    GeoSearchController locationController3;
    private LocationController locationClient;
    /**
     * Stays null until the first location or reverse-geocode result, and it scopes each POI
     * search.
     */
    private String currentCity;
    String province;
    String city;
    String district;
    // 纬度,经度
    String coordinates;

    /**
     * The shown address has the leading province, city and district removed. For example,
     * "ProvXCityYDistZ12 Road" becomes "12 Road". If the address does not contain that exact
     * joined text, it is shown unchanged.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        currentCity = location.getCity();
        province = location.getProvince();
        city = location.getCity();
        district = location.getDistrict();
        addressResultView.setText(location.getAddress()
                .replace(province + city + district, ""));// 地址
        // Stored as latitude, then longitude, joined by a comma.
        coordinates = location.getLatitude() + "," + location.getLongitude();
    }

    @Override
    public void onRegeocodeResult(RegeocodeAddress address, LatLonPoint latLonPoint) {
        currentCity = address.getCity();
        province = address.getProvince();
        city = address.getCity();
        district = address.getDistrict();
        addressResultView.setText(address.getFormatAddress()
                .replace(province + city + district, ""));// 地址
        coordinates = latLonPoint.getLatitude() + "," + latLonPoint.getLongitude();
    }

    @Override
    public void onPoiResult(PoiResult poiResult) {
        // The loop runs from the end so removing an item never shifts an index still to be
        // checked. With snippets ["a","","b"], only index 1 is removed.
        List<PoiItem> poiItems = poiResult.getPois();
        // 去除没有地址的item
        for (int i = poiItems.size() - 1; i >= 0; i--) {
            if (poiItems.get(i).getSnippet().equals("")) {
                poiItems.remove(i);
            }
        }
        // Showing the results hides the map and the address panel. A blank search text brings them
        // back in onResult.
        poiAdapter = new PoiAddressAdapter(application, context, poiItems);
        searchResultList.setAdapter(poiAdapter);
        searchResultList.setVisibility(View.VISIBLE);
        mapLayout.setVisibility(View.GONE);
        addressResultLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        searchInput = (ClearEditText) findViewById(R.id.cet_search);
        mapLayout = (RelativeLayout) findViewById(R.id.layout_mapview);
        searchResultList = (ListView) findViewById(R.id.lv_search_result);
        addressResultView = (TextView) findViewById(R.id.tv_address_result);
        addressInput = (EditText) findViewById(R.id.et_address);
        addressResultLayout = (LinearLayout) findViewById(R.id.layout_address_result);
        confirmButton = (Button) findViewById(R.id.btn_locaation_sure);
        // The layout listener gets this activity, so it can work with the map area once it has
        // been laid out.
        mapLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LocationLayoutListener(this));
        locationController3 = new GeoSearchController(mapView, this, locationClient, this,this);
        locationController3.initMap();
    }

    /**
     * Called with the search-box text. Whitespace-only text counts as empty and restores the map
     * view without searching.
     */
    @Override
    public void onResult(String result) {
        if (result.trim().length() > 0) {
            locationController3.searchPoi(currentCity, result);
        } else {
            searchResultList.setVisibility(View.GONE);
            mapLayout.setVisibility(View.VISIBLE);
            addressResultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        searchInput.setResultListener(this);
        searchResultList.setOnItemClickListener(new PoiItemClickListener(this));
        confirmButton.setOnClickListener(new LocationConfirmClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_location);
        setActionBarTitle("车辆位置", true);
        // locationClient and mapView must be set before initView, because the controller is built
        // from them there.
        locationClient = getLocationController();
        mapView = (MapView) findViewById(R.id.mapview);
        // The MapView needs the activity's lifecycle calls passed on, beginning with onCreate and
        // the saved state. onResume, onPause and onDestroy are passed on below as well.
        mapView.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // The controller is created in initView, and the null check covers a pause before it
        // exists.
        if (locationController3 != null) {
            locationController3.deactivate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

}

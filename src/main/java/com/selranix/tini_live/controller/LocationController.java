/*
 * Wraps the location SDK's manager. requestLocation subscribes this object, and onLocationChanged
 * keeps the latest fix. It either forwards the fix to a LocationCallback or, when none is set,
 * stores it as a "lat,lng" string for getLatLng. release unsubscribes, destroys the manager and
 * drops the reference, so a new controller is needed to request again.
 */
package com.selranix.tini_live.controller;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

public class LocationController implements AMapLocationListener {
	/**
	 * The last non-null fix, kept whether or not a listener is set.
	 */
	public AMapLocation location;
	private final String TAG = "LBSController";
	private LocationManagerProxy locationManager;
	private String address = null;
	private String latLng = null;
	/**
	 * Set by requestLocation and cleared by release.
	 */
	public boolean started = false;
	LocationCallback listener;

	public LocationController(LocationManagerProxy locationManager) {
		this.locationManager = locationManager;
	}

	public void requestLocation() {
		Log.i("requestLocation", "" + (locationManager == null));
		// Interval of 18 seconds, minimum distance of 100 meters
		locationManager.requestLocationData("", 18 * 1000, 100, this);
		locationManager.setGpsEnable(true);
		started = true;
	}

	public void setListener(LocationCallback listener) {
		this.listener = listener;
	}

	/**
	 * A second call skips the manager calls because of the null check.
	 */
	public void release() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
		listener = null;
		started = false;
	}

	/**
	 * Stays null until a fix arrives while no listener is set. Example: latitude 31.2 and
	 * longitude 121.5 give "31.2,121.5".
	 */
	public String getLatLng() {
		return latLng;
	}

	/**
	 * The platform Location overload does nothing; updates arrive through the AMapLocation
	 * overload below.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	/**
	 * Keeps the latest location and passes it to the listener; without a
	 * listener the address and coordinates are stored instead.
	 * 
	 * @see com.amap.api.location.AMapLocationListener#onLocationChanged(com.amap.api
	 *      .location.AMapLocation)
	 */
	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		if (null != aLocation) {
			location = aLocation;
			if (listener != null) {
				listener.onLocationReceived(aLocation);
			} else {
				double whereIamLat = aLocation.getLatitude();
				double whereIamLng = aLocation.getLongitude();
				address = aLocation.getAddress();
				latLng = whereIamLat + "," + whereIamLng;
			}
		}
	}
}

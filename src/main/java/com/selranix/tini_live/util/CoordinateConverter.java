/*
 * Copies the latitude and longitude of an AMap search LatLonPoint into a new map LatLng, and a
 * null point throws NullPointerException.
 */
package com.selranix.tini_live.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class CoordinateConverter {
	public static LatLng toLatLng(LatLonPoint searchLatLonPoint) {
		double latitude = searchLatLonPoint.getLatitude();
		double longitude = searchLatLonPoint.getLongitude();
		LatLng latitudeAndLongitude = new LatLng(latitude, longitude);
		return latitudeAndLongitude;
	}
}

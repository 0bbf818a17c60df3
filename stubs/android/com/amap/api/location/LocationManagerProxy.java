/*
 * Stand-in for AMap location's LocationManagerProxy (the AMap SDK is served by no registry; the
 * location device can't be had here): each request is answered with one fix at the position of
 * PlaceList (the setting tini.position), with the address of the place there.
 */
package com.amap.api.location;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {
    private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    /**
     * The stub ignores minTime and minDistance and answers each request with one fix. The SDK
     * keeps sending fixes while minTime is positive.
     */
    public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        listeners.add(listener);
        PlaceList.post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) return;
                LatLonPoint here = PlaceList.position();
                PoiItem place = PlaceList.nearest(here.getLatitude(), here.getLongitude());
                AMapLocation fix = new AMapLocation("lbs");
                fix.setLatitude(here.getLatitude());
                fix.setLongitude(here.getLongitude());
                fix.setTime(System.currentTimeMillis());
                fix.setAddress(PlaceList.formatAddress(here.getLatitude(), here.getLongitude(), 200),
                        place.getProvinceName(), place.getCityName(), place.getAdName());
                listener.onLocationChanged(fix);
            }
        });
    }

    /** The fix comes from the setting, with or without GPS. */
    public void setGpsEnable(boolean enable) {
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        listeners.clear();
    }
}

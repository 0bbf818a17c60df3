/* Stand-in for AMap's AMapUtils (the AMap SDK is served by no registry). */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PlaceList;

public final class AMapUtils {
    private AMapUtils() {
    }

    /** Metres between the two points. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        return PlaceList.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}

/* Stand-in for AMap search's RegeocodeQuery (the AMap SDK is served by no registry): a point and a radius in metres. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    /**
     * The stub ignores latLonType and takes the point as given. The SDK reads the point in the
     * coordinate system that latLonType names.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}

/*
 * Stand-in for AMap's Projection (the AMap SDK is served by no registry): screen pixels and degrees,
 * on a flat map centred on the camera's target, 256 * 2^zoom pixels to 360 degrees.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        double degrees = map.degreesPerPixel();
        return new LatLng(map.target.latitude - (point.y - map.view.getHeight() / 2.0) * degrees,
                map.target.longitude + (point.x - map.view.getWidth() / 2.0) * degrees);
    }

    public Point toScreenLocation(LatLng latLng) {
        double degrees = map.degreesPerPixel();
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + (latLng.longitude - map.target.longitude) / degrees),
                (int) Math.round(map.view.getHeight() / 2.0 - (latLng.latitude - map.target.latitude) / degrees));
    }
}

/*
 * Stand-in for AMap's DrivingRouteOverlay (the AMap SDK is served by no registry): puts a start and
 * an end marker of a drive path on the map, and frames the path.
 */
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay {
    private final AMap map;
    private final DrivePath path;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private final List<Marker> markers = new ArrayList<Marker>();

    public DrivingRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
        this.map = map;
        this.path = path;
        this.start = start;
        this.end = end;
    }

    /**
     * This stub adds only start and end markers, unlike the SDK overlay, which also draws the
     * route line.
     */
    public void addToMap() {
        markers.add(map.addMarker(new MarkerOptions().position(toLatLng(start)).title("起点")));
        markers.add(map.addMarker(new MarkerOptions().position(toLatLng(end)).title("终点")));
    }

    public void removeFromMap() {
        for (Marker m : markers) m.remove();
        markers.clear();
    }

    public void zoomToSpan() {
        LatLngBounds.Builder b = new LatLngBounds.Builder().include(toLatLng(start)).include(toLatLng(end));
        for (LatLonPoint p : path.getPolyline()) b.include(toLatLng(p));
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 50));
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}

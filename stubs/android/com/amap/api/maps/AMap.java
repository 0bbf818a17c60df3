/*
 * Stand-in for AMap's AMap (the AMap SDK is served by no registry; its renderer can't be had here): the map that a
 * MapView shows. It keeps the camera (a target and a zoom), the markers, which MapView shows as
 * clickable images, and the listeners; dragging moves the camera. With the my-location layer on,
 * it activates its LocationSource and, in follow mode, centres on each location it is given.
 */
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_MAP_FOLLOW = 2;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    final MapView view;
    LatLng target;
    float zoom = 15;
    final List<Marker> markers = new ArrayList<Marker>();
    private final UiSettings uiSettings = new UiSettings();
    private LocationSource locationSource;
    private int myLocationType = LOCATION_TYPE_MAP_FOLLOW;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener touchListener;
    private float lastX, lastY;

    AMap(MapView view) {
        this.view = view;
        LatLonPoint here = PlaceList.position();
        target = new LatLng(here.getLatitude(), here.getLongitude());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Activates the location source (or deactivates it) once the map is ready, as the SDK does. */
    public void setMyLocationEnabled(final boolean enabled) {
        PlaceList.post(() -> {
            if (locationSource == null) return;
            if (!enabled) {
                locationSource.deactivate();
                return;
            }
            locationSource.activate((Location location) -> {
                if (myLocationType == LOCATION_TYPE_MAP_FOLLOW && location != null) {
                    moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoom));
                }
            });
        });
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        PlaceList.post(listener::onMapLoaded);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The stand-in opens no info window, so these two are kept by no one. */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] added = new Marker[1];
        added[0] = new Marker(options, () -> {
            markers.remove(added[0]);
            view.showMarkers();
        });
        markers.add(added[0]);
        view.showMarkers();
        return added[0];
    }

    public void clear() {
        markers.clear();
        view.showMarkers();
    }

    /**
     * The stub gives every marker, whether on screen or not. The SDK gives only those in view.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<Marker>(markers);
    }

    /**
     * The stub jumps straight to the new camera. The SDK animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
            target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double span = Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
            int room = Math.min(view.getWidth(), view.getHeight()) - 2 * update.padding;
            if (span > 0 && room > 0) zoom = (float) Math.min(19, Math.log(360 * room / (256 * span)) / Math.log(2));
        } else {
            target = update.target;
            if (!Float.isNaN(update.zoom)) zoom = update.zoom;
        }
        view.requestLayout();
    }

    double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, zoom));
    }

    void clickMarker(Marker marker) {
        if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
    }

    /** A drag moves the camera with the finger; every touch goes on to the touch listener. */
    void touch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            double degrees = degreesPerPixel();
            target = new LatLng(target.latitude + (event.getY() - lastY) * degrees, target.longitude - (event.getX() - lastX) * degrees);
            view.requestLayout();
        }
        lastX = event.getX();
        lastY = event.getY();
        if (touchListener != null) touchListener.onTouch(event);
    }
}

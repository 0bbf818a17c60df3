/*
 * Stand-in for AMap's Marker (the AMap SDK is served by no registry): a point on the map, shown by
 * the MapView stand-in as an image that can be clicked.
 */
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private final Runnable onRemove;

    /** onRemove takes the marker off the map that holds it. */
    public Marker(MarkerOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public void remove() {
        onRemove.run();
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    /** The drawable to show, or 0 for the default marker. */
    public int getIconResourceId() {
        return options.icon == null ? 0 : options.icon.getResourceId();
    }
}

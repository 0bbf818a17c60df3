/* Stand-in for AMap's BitmapDescriptor (the AMap SDK is served by no registry): the drawable a marker shows. */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}

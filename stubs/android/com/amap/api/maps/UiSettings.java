/* Stand-in for AMap's UiSettings (the AMap SDK is served by no registry); the map stand-in shows no buttons. */
package com.amap.api.maps;

public class UiSettings {
    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}

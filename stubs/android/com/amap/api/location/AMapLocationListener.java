/* Stand-in for AMap location's AMapLocationListener (the AMap SDK is served by no registry). */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}

/* Stand-in for AMap's LocationSource (the AMap SDK is served by no registry): what feeds the map's own location. */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}

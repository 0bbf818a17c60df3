/*
 * Gets each non-null fix from LocationController while set as its listener.
 */
package com.selranix.tini_live.controller;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {
	void onLocationReceived(AMapLocation aLocation);
}

/* Stand-in for AMap search's GeocodeResult (the AMap SDK is served by no registry); no caller reads one. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

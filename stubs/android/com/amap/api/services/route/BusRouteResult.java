/* Stand-in for AMap search's BusRouteResult (the AMap SDK is served by no registry); no such route is searched. */
package com.amap.api.services.route;

public class BusRouteResult {
}

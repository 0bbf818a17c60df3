/* Stand-in for AMap search's WalkRouteResult (the AMap SDK is served by no registry); no such route is searched. */
package com.amap.api.services.route;

public class WalkRouteResult {
}

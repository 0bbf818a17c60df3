/* Stand-in for AMap search's PoiItemDetail (the AMap SDK is served by no registry); no detail search is made. */
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}

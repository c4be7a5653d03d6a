// Stand-in for the Baidu search SDK (not served): the callbacks of a GeoCoder.
package com.baidu.mapapi.search.geocode;

/**
 * Receives the results of a {@link GeoCoder}; the stand-in delivers only reverse lookups.
 */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult geoCodeResult);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult);
}

// Stand-in for the Baidu map SDK (not served): a change of map status.
package com.baidu.mapapi.map;

/**
 * The status a BaiduMap takes when given this update.
 */
public final class MapStatusUpdate {
    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}

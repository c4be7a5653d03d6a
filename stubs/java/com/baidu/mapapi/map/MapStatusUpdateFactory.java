// Stand-in for the Baidu map SDK (not served): makes MapStatusUpdates.
package com.baidu.mapapi.map;

/**
 * Makes map status updates.
 */
public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus);
    }
}

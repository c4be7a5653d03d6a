// Stand-in for the Baidu map SDK (not served): makes BitmapDescriptors.
package com.baidu.mapapi.map;

/**
 * Makes marker images.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}

// Stand-in for the Baidu map SDK (not served): an image for a marker.
package com.baidu.mapapi.map;

/**
 * Names the resource of a marker image; the stand-in never loads or draws it.
 */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

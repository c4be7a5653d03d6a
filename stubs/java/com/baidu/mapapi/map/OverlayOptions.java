// Stand-in for the Baidu map SDK (not served): what an overlay looks like.
package com.baidu.mapapi.map;

/**
 * Describes something to put on the map with BaiduMap.addOverlay.
 */
public abstract class OverlayOptions {
}

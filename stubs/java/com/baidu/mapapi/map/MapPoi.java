// Stand-in for the Baidu map SDK (not served): a POI label tapped on the map.
package com.baidu.mapapi.map;

/**
 * A tapped POI label. The stand-in map shows no labels, so none is ever made.
 */
public class MapPoi {
}

// Stand-in for the Baidu search SDK (not served): the result of an address-to-point lookup.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Present so listeners can implement every callback; the stand-in never delivers it.
 */
public class GeoCodeResult extends SearchResult {
}

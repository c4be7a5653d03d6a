// Stand-in for the Baidu search SDK (not served): the result of a place-detail search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Present so listeners can implement every callback; the stand-in never delivers it.
 */
public class PoiDetailResult extends SearchResult {
}

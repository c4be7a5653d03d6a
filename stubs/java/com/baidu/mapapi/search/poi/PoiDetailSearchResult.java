// Stand-in for the Baidu search SDK (not served): the newer place-detail search result.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Present so listeners can implement every callback; the stand-in never delivers it.
 */
public class PoiDetailSearchResult extends SearchResult {
}

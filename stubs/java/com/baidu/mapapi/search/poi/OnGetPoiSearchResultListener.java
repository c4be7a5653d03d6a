// Stand-in for the Baidu search SDK (not served): the callbacks of a PoiSearch.
package com.baidu.mapapi.search.poi;

/**
 * Receives the results of a {@link PoiSearch}; the stand-in delivers only onGetPoiResult.
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult poiResult);

    void onGetPoiDetailResult(PoiDetailResult poiDetailResult);

    void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult);

    void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult);
}

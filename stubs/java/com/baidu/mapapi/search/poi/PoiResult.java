// Stand-in for the Baidu search SDK (not served): the places a PoiSearch found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Places found by a {@link PoiSearch}; as in the SDK, getAllPoi() is null when nothing was found
 * (error RESULT_NOT_FOUND).
 */
public class PoiResult extends SearchResult {
    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        if (allPoi.isEmpty()) {
            this.allPoi = null;
            error = ERRORNO.RESULT_NOT_FOUND;
        } else {
            this.allPoi = allPoi;
        }
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}

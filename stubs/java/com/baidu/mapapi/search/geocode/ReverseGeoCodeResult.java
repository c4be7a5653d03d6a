// Stand-in for the Baidu search SDK (not served): the address found for a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The address of a point; null with error RESULT_NOT_FOUND when no known place is near it.
 */
public class ReverseGeoCodeResult extends SearchResult {
    private final String address;

    ReverseGeoCodeResult(String address) {
        this.address = address;
        if (address == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    public String getAddress() {
        return address;
    }
}

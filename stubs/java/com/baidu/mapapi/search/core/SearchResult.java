// Stand-in for the Baidu search SDK (not served): the base of every search result.
package com.baidu.mapapi.search.core;

/**
 * Base of the search results: {@link #error} says whether anything was found.
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}

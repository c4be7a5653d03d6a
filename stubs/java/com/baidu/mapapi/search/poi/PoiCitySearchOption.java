// Stand-in for the Baidu search SDK (not served): a keyword search within one city.
package com.baidu.mapapi.search.poi;

/**
 * Keyword and city of a city search. The stand-in's place list is one page, so the page number
 * is kept but does not narrow the result.
 */
public class PoiCitySearchOption {
    String keyword;
    String city;
    int pageNum;

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}

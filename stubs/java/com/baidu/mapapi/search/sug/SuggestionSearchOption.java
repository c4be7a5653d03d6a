// Stand-in for the Baidu search SDK (not served): what a suggestion request asks for.
package com.baidu.mapapi.search.sug;

/**
 * Typed text and the user's city (places of that city are suggested first).
 */
public class SuggestionSearchOption {
    String keyword;
    String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}

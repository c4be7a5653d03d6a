// Stand-in for the Baidu search SDK (not served): the suggestions for typed text.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Suggestions for typed text; as in the SDK, getAllSuggestions() is null when there are none
 * (error RESULT_NOT_FOUND).
 */
public class SuggestionResult extends SearchResult {

    /** One suggested place: its name (key) and where it is. */
    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
    }

    private final List<SuggestionInfo> allSuggestions;

    SuggestionResult(List<SuggestionInfo> allSuggestions) {
        if (allSuggestions.isEmpty()) {
            this.allSuggestions = null;
            error = ERRORNO.RESULT_NOT_FOUND;
        } else {
            this.allSuggestions = allSuggestions;
        }
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }
}

// Stand-in for the Baidu search SDK (not served): the callback of a SuggestionSearch.
package com.baidu.mapapi.search.sug;

/**
 * Receives the suggestions of a {@link SuggestionSearch}.
 */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult suggestionResult);
}

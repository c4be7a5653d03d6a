package com.net.mashangjian.utils.mapLocation;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.List;

/**
 * Receives the results of a {@link MapDataService}; every list is non-null (empty when nothing
 * was found).
 */
public interface OnMapBaseDataListern {

    /** Places for the go-halves (AA) tab: eateries anywhere in the user's city. */
    void onGoHalves(List<PoiInfo> list);

    /** Eateries near the user, nearest first. */
    void onNearby(List<PoiInfo> list);

    /** Places of the user's city matching a searched text. */
    void onSearch(List<PoiInfo> list);

    /** Suggestions for typed text. */
    void onGetSuggestion(List<SuggestionResult.SuggestionInfo> list);
}

package com.net.mashangjian.utils.mapLocation;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.net.mashangjian.model.UserManage;

import java.util.ArrayList;
import java.util.List;

/**
 * Place searches for the address picker around the user's located position and city
 * (UserManage): nearby eateries, eateries in the city, a text search in the city and typing
 * suggestions. Results go to the {@link OnMapBaseDataListern}.
 */
public class MapDataService {
    /** What the nearby and go-halves tabs look for. */
    private static final String FOOD = "美食";
    /** Radius of the nearby search, in metres. */
    private static final int NEARBY_RADIUS = 5000;

    private static final int NEARBY = 0;
    private static final int GO_HALVES = 1;
    private static final int SEARCH = 2;

    private PoiSearch poiSearch;
    private PoiSearch nearbySearch;
    private PoiSearch goHalvesSearch;
    private SuggestionSearch suggestionSearch;
    private OnMapBaseDataListern listener;

    /** Creates the place and suggestion searches. */
    public void init() {
        poiSearch = newPoiSearch(SEARCH);
        nearbySearch = newPoiSearch(NEARBY);
        goHalvesSearch = newPoiSearch(GO_HALVES);
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
    }

    /** A place search whose results reach the listener as answers of the given kind. */
    private PoiSearch newPoiSearch(final int kind) {
        PoiSearch search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (listener == null) {
                    return;
                }
                List<PoiInfo> list = new ArrayList<>();
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    list.addAll(poiResult.getAllPoi());
                }
                switch (kind) {
                    case NEARBY:
                        listener.onNearby(list);
                        break;
                    case GO_HALVES:
                        listener.onGoHalves(list);
                        break;
                    default:
                        listener.onSearch(list);
                        break;
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        });
        return search;
    }

    public void setOnMapDataListener(OnMapBaseDataListern listener) {
        this.listener = listener;
    }

    /** Eateries around the user's location; answered through onNearby. */
    public void onNearbySearch() {
        nearbySearch.searchNearby(new PoiNearbySearchOption().keyword(FOOD)
                .location(new LatLng(UserManage.latitude, UserManage.lontitude)).radius(NEARBY_RADIUS));
    }

    /** Eateries in the user's city; answered through onGoHalves. */
    public void onCitySearch() {
        goHalvesSearch.searchInCity(new PoiCitySearchOption().keyword(FOOD).city(UserManage.city));
    }

    /** Places of the user's city matching the text; answered through onSearch. */
    public void onCitySearch(String keyword) {
        poiSearch.searchInCity(new PoiCitySearchOption().keyword(keyword).city(UserManage.city));
    }

    /** Suggestions for typed text; answered through onGetSuggestion. */
    public void onSearchAddress(String keyword) {
        suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(keyword).city(UserManage.city));
    }

    /** Releases the searches; no result reaches the listener afterwards. */
    public void onExit() {
        listener = null;
        poiSearch.destroy();
        nearbySearch.destroy();
        goHalvesSearch.destroy();
        suggestionSearch.destroy();
    }

    private final OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            if (listener == null) {
                return;
            }
            List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
            if (suggestionResult.error == SearchResult.ERRORNO.NO_ERROR) {
                list.addAll(suggestionResult.getAllSuggestions());
            }
            listener.onGetSuggestion(list);
        }
    };
}

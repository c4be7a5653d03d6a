// Stand-in for the Baidu search SDK (not served): address suggestions from the fixed list in StandinPlaces; nothing leaves the machine.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.StandinPlaces;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggests the places whose name, address or tag contains the typed text, those of the option's
 * city first, and hands them to the listener before returning.
 */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> inCity = new ArrayList<>();
        List<SuggestionResult.SuggestionInfo> elsewhere = new ArrayList<>();
        for (StandinPlaces.Place place : StandinPlaces.PLACES) {
            if (StandinPlaces.matches(place, option.keyword)) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.name;
                info.city = place.city;
                info.district = place.district;
                (StandinPlaces.inCity(place, option.city) ? inCity : elsewhere).add(info);
            }
        }
        inCity.addAll(elsewhere);
        if (listener != null) {
            listener.onGetSuggestionResult(new SuggestionResult(inCity));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

// Stand-in for the Baidu search SDK (not served): place search over the fixed list in StandinPlaces; nothing leaves the machine.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandinPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Place search: each search filters the stand-in's place list by keyword and by city or by
 * distance, and hands the result to the listener before returning.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places of the option's city matching its keyword, in list order. */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (StandinPlaces.Place place : StandinPlaces.PLACES) {
            if (StandinPlaces.inCity(place, option.city) && StandinPlaces.matches(place, option.keyword)) {
                found.add(StandinPlaces.toPoiInfo(place, 0));
            }
        }
        deliver(found);
        return true;
    }

    /** Places within the option's radius matching its keyword, nearest first. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        if (option.location != null) {
            for (StandinPlaces.Place place : StandinPlaces.PLACES) {
                int distance = StandinPlaces.distance(place, option.location);
                if (distance <= option.radius && StandinPlaces.matches(place, option.keyword)) {
                    found.add(StandinPlaces.toPoiInfo(place, distance));
                }
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Integer.compare(a.getPoiDetailInfo().getDistance(), b.getPoiDetailInfo().getDistance());
            }
        });
        deliver(found);
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private void deliver(List<PoiInfo> found) {
        if (listener != null) {
            listener.onGetPoiResult(new PoiResult(found));
        }
    }
}

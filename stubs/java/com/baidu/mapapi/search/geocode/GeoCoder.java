// Stand-in for the Baidu search SDK (not served): names a point from the fixed list in StandinPlaces; nothing leaves the machine.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.StandinPlaces;

/**
 * Reverse geocoder: a point gets the address of the nearest known place within 1 km, handed to
 * the listener before returning.
 */
public class GeoCoder {
    private static final int NEAR_METRES = 1000;

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        String address = null;
        int best = NEAR_METRES + 1;
        if (option.location != null) {
            for (StandinPlaces.Place place : StandinPlaces.PLACES) {
                int distance = StandinPlaces.distance(place, option.location);
                if (distance < best) {
                    best = distance;
                    address = place.address;
                }
            }
        }
        if (listener != null) {
            listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(address));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

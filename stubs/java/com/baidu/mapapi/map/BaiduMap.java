// Stand-in for the Baidu map SDK (not served): the map behind a MapView, keeping state only.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the map type, the overlays added and the map status; nothing is drawn. Starts
 * centred on Beijing at zoom 12, as the SDK does.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    /** Metres per pixel at zoom 18; each zoom level out doubles it. */
    private static final double METRES_PER_PIXEL_AT_18 = 1.0;
    private static final double METRES_PER_DEGREE = 111320.0;

    private int mapType = MAP_TYPE_NORMAL;
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapClickListener onMapClickListener;

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /** Keeps the overlay (a marker) until clear(). */
    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /** Removes every overlay. */
    public void clear() {
        overlays.clear();
    }

    /** Takes the new status at once (no animation); a status without a target keeps the centre. */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.mapStatus;
        LatLng target = status.target != null ? status.target : mapStatus.target;
        mapStatus = new MapStatus(target, status.zoom);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    /** A tap dx/dy pixels from the view's centre: tells the click listener which point it hit. */
    void tap(float dx, float dy) {
        if (onMapClickListener == null) {
            return;
        }
        LatLng centre = mapStatus.target;
        double metresPerPixel = METRES_PER_PIXEL_AT_18 * Math.pow(2, 18 - mapStatus.zoom);
        double latitude = centre.latitude - dy * metresPerPixel / METRES_PER_DEGREE;
        double longitude = centre.longitude
                + dx * metresPerPixel / (METRES_PER_DEGREE * Math.cos(Math.toRadians(centre.latitude)));
        onMapClickListener.onMapClick(new LatLng(latitude, longitude));
    }

    /** Taps on the map; this stand-in shows no POIs, so only onMapClick is called. */
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }
}

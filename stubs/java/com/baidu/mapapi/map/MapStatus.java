// Stand-in for the Baidu map SDK (not served): where the map looks.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * The map's centre and zoom level.
 */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** Builds a status; zoom defaults to 12 and the target to none (keep the current centre). */
    public static final class Builder {
        private LatLng target;
        private float zoom = 12f;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}

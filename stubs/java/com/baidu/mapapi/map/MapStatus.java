// Stand-in for Baidu Map SDK's MapStatus: a replacement written from this app's callers, not the library's code.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Map centre and zoom level.
 */
public class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /**
     * Unset values stay unset (null target, zoom 0) and keep the map's current ones when applied.
     */
    public static class Builder {
        private LatLng target;
        private float zoom;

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

// Stand-in for Baidu Map SDK's MapStatusUpdate: a replacement written from this app's callers, not the library's code.
package com.baidu.mapapi.map;

/**
 * A change to the map status: a new centre and/or zoom (a null target or zoom 0 keeps the current one).
 */
public class MapStatusUpdate {

    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(status.target != null ? status.target : current.target,
                status.zoom != 0 ? status.zoom : current.zoom);
    }
}

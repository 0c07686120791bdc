// Stand-in for Baidu Map SDK's MyLocationConfiguration: a replacement written from this app's callers, not the library's code.
package com.baidu.mapapi.map;

/**
 * How the location layer is shown.
 */
public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}

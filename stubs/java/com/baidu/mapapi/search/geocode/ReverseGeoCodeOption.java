// Stand-in for Baidu Map SDK's ReverseGeoCodeOption: a replacement written from this app's callers, not the library's code.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}

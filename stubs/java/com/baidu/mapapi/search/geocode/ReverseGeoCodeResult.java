// Stand-in for Baidu Map SDK's ReverseGeoCodeResult: a replacement written from this app's callers, not the library's code.
package com.baidu.mapapi.search.geocode;

/**
 * The address found for a point; null when none was found.
 */
public class ReverseGeoCodeResult {

    private final String address;

    ReverseGeoCodeResult(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}

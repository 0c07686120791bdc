// Stand-in for Baidu Map SDK's GeoCodeResult: a replacement written from this app's callers, not the library's code.
// The stand-in GeoCoder only reverse-geocodes, so it never makes one; the type is here for the listener.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {

    private String address;

    public String getAddress() {
        return address;
    }
}

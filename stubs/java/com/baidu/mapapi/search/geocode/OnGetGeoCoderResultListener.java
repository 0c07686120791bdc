// Stand-in for Baidu Map SDK's OnGetGeoCoderResultListener: a replacement written from this app's callers, not the library's code.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}

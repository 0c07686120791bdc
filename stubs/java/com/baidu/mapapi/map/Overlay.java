// Stand-in for Baidu Map SDK's Overlay: a replacement written from this app's callers, not the library's code.
package com.baidu.mapapi.map;

/**
 * Something put on a BaiduMap.
 */
public abstract class Overlay {

    BaiduMap map;

    public void remove() {
        map.removeOverlay(this);
    }
}

// Stand-in for Baidu Map SDK's OverlayOptions: a replacement written from this app's callers, not the library's code.
package com.baidu.mapapi.map;

/**
 * Describes an overlay; BaiduMap.addOverlay turns it into the overlay it keeps.
 */
public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}

// Stand-in for Baidu Map SDK's MapView: a replacement written from this app's callers, not the library's code.
// It draws no map; it is a plain FrameLayout (usable from XML) whose BaiduMap keeps what the app puts on the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * No scale bar is drawn by the stand-in.
     */
    public void showScaleControl(boolean show) {
    }

    /**
     * No zoom buttons are drawn by the stand-in.
     */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Drops everything that was put on the map.
     */
    public void onDestroy() {
        map.clear();
    }
}

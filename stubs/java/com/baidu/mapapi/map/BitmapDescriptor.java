// Stand-in for Baidu Map SDK's BitmapDescriptor: a replacement written from this app's callers, not the library's code.
package com.baidu.mapapi.map;

import android.view.View;

/**
 * A marker image; the stand-in keeps what it was made from (a view or a resource id) instead of a bitmap.
 */
public class BitmapDescriptor {

    private final View view;
    private final int resourceId;

    BitmapDescriptor(View view, int resourceId) {
        this.view = view;
        this.resourceId = resourceId;
    }

    public View getView() {
        return view;
    }

    public int getResourceId() {
        return resourceId;
    }
}

/*
 * Static helpers that find a view under a root by id and cast it to the widget type the caller
 * names, with no caching; an id that matches nothing gives null, and a view of another type throws
 * ClassCastException.
 */
package com.priretec.xj.zzadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 按id从根视图查找控件并转成对应类型
 */
public class AAViewCom {

    public static View getView(View root, int id) {
        return root.findViewById(id);
    }

    public static TextView getTv(View root, int id) {
        return (TextView) root.findViewById(id);
    }

    public static ImageView getIv(View root, int id) {
        return (ImageView) root.findViewById(id);
    }

    public static RecyclerView getRecyclerView(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    public static LinearLayout getLine(View root, int id) {
        return (LinearLayout) root.findViewById(id);
    }
}

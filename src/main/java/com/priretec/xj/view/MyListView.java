/*
 * Adds no behaviour of its own: both constructors only forward to SearchListView, so any change to
 * how it measures or scrolls belongs in that class.
 */
package com.priretec.xj.view;

import android.content.Context;
import android.util.AttributeSet;

import com.priretec.xj.view.searchview.SearchListView;

/**
 * 高度按内容全部展开的ListView（可放在滚动的列表项中），展开逻辑见SearchListView
 */
public class MyListView extends SearchListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

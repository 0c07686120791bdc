/*
 * A ListView that measures itself tall enough to show every row instead of scrolling, so it can
 * sit inside a scrolling parent. Only the height measurement is changed, and the width spec is
 * passed through.
 */
package com.priretec.xj.view.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 高度按内容全部展开的ListView
 */
public class SearchListView extends ListView {
    public SearchListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SearchListView(Context context) {
        super(context);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MAX_VALUE >> 2 is the largest size that fits in the 30 bits MeasureSpec keeps for the
        // size, since the top two bits hold the mode.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}

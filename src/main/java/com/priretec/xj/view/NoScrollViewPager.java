/*
 * Flips CustomViewPager's scroll switch: setNoScroll passes the negated flag on to setScanScroll,
 * and the constructors only forward.
 */
package com.priretec.xj.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可禁止手势滑动的ViewPager，即反义开关的CustomViewPager
 */
public class NoScrollViewPager extends CustomViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true时不能用手势左右滑动
     */
    public void setNoScroll(boolean noScroll) {
        // So setNoScroll(true) becomes setScanScroll(false), and the reverse.
        setScanScroll(!noScroll);
    }
}

/*
 * A ScrollView subclass with nothing added: both constructors just forward, so it scrolls and lays
 * out exactly like a plain ScrollView.
 */
package com.priretec.xj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 订单页面的滚动容器
 */
public class MyScrollview extends ScrollView {

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

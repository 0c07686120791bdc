/*
 * A LinearLayout sized by the device status bar height. With type 0 it measures itself exactly
 * that tall; with type 1 it measures normally but uses that height as its top padding. The height
 * and the type are both fixed once, during construction.
 */
package com.priretec.xj.toolbarutil;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.priretec.xj.R;

public class StatusBarHeightView extends LinearLayout {

    private int statusBarHeight;
    private int type;//0 填充状态栏，1.padding状态栏;

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Looks up the platform status_bar_height dimension; an id of 0 means not found and leaves
        // the height at its default 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//os.Build.VERSION_CODES.KITKAT以上才支持
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            // Index 0 of the StatusBarHeightView styleable is read as the type, defaulting to 0
            // when unset.
            type = array.getInt(0, 0);
            array.recycle();
        }

        if (type == 1) {
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (type == 0) {
            // Width follows the parent spec and minimum width, while height is the status bar
            // height whatever the spec or children.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

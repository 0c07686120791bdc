/*
 * Lays children out left to right and starts a new row when the next child, margins included,
 * would pass this view's width. onMeasure measures every child and then getWrapHeight replays the
 * row breaking to find a height. onLayout replays the same breaking to place each child, so both
 * walks must break rows alike or children fall outside the measured height. The measured width is
 * always the size from the width spec.
 */
package com.priretec.xj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class WrapLayout extends ViewGroup {

    public WrapLayout(Context context) {
        super(context);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because getWrapHeight and onLayout read their measured width
        // and height.
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        // The height spec is handed on, but only the width spec is read, so the height mode and
        // size have no effect.
        int measuredHeight = getWrapHeight(widthMeasureSpec,heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measuredWidth,measuredHeight);
    }

    /**
     * Rows count from 1, and the result is the height with margins of the last child visited times
     * the row count, not a sum of row heights. Example: width 300, three children 120 wide and 50
     * high with margins give 120, 240, then 360 > 300, so row 2 starts at 120 and the result is 50
     * * 2 = 100. With no children it returns 0.
     */
    private int getWrapHeight(int widthMeasureSpec,int heightMeasureSpec){
        int usedWidth = 0;
        int usedHeight = 0;
        int lineNum = 1;
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        for (int i=0;i<getChildCount();i++){
            View childView = getChildAt(i);
            // Every child must carry WrapLayoutParams or this cast throws; generateLayoutParams
            // and generateDefaultLayoutParams supply that type.
            WrapLayoutParams params = (WrapLayoutParams) childView.getLayoutParams();
            int childViewMeasuredWidthIncludingMargin = childView.getMeasuredWidth()+ params.leftMargin+params.rightMargin;
            int childViewMeasuredHeightIncludingMargin = childView.getMeasuredHeight()+ params.topMargin+params.bottomMargin;

            //WRAP CONTENT
            usedWidth += childViewMeasuredWidthIncludingMargin;
            // A child wider than the whole width still gets a row to itself, since usedWidth is
            // reset to that child's width.
            if (usedWidth>measuredWidth){
                lineNum++;
                usedWidth = childViewMeasuredWidthIncludingMargin;
            }
            usedHeight = childViewMeasuredHeightIncludingMargin*lineNum;
        }
        return usedHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d("---onLayout---","l:"+l+"t:"+t+"r:"+r+"b:"+b);
        // child positions are relative to this view
        int usedWidth = 0;
        // Rows here count from 0, so the first row starts at the top edge.
        int lineNum = 0;
        for (int i=0;i<getChildCount();i++){
            View childView = getChildAt(i);
            WrapLayoutParams params = (WrapLayoutParams) childView.getLayoutParams();
            int childViewMeasuredWidthIncludingMargin = childView.getMeasuredWidth()+ params.leftMargin+params.rightMargin;
            int childViewMeasuredHeightIncludingMargin = childView.getMeasuredHeight()+ params.topMargin+params.bottomMargin;

            //WRAP CONTENT
            if ((usedWidth+childViewMeasuredWidthIncludingMargin)>(r - l)){
                lineNum++;
                usedWidth = 0;
            }
            // A row's top is this child's own height with margins times the row index, so rows
            // line up only when children share one height.
            int startHeight = childViewMeasuredHeightIncludingMargin*lineNum+params.topMargin;
            childView.layout(usedWidth+params.leftMargin,startHeight,usedWidth+params.leftMargin+childView.getMeasuredWidth(),startHeight+childView.getMeasuredHeight());
            usedWidth += childViewMeasuredWidthIncludingMargin;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new WrapLayoutParams(getContext(),attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap_content in both directions and zero margins.
        return new WrapLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public class WrapLayoutParams extends MarginLayoutParams{

        public WrapLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public WrapLayoutParams(int width, int height) {
            super(width, height);
        }
    }
}

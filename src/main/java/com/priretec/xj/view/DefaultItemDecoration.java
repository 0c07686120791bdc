/*
 * Spaces RecyclerView items and paints the gaps in one colour. getItemOffsets picks the gap sides
 * from the layout manager. onDraw calls it again for each visible child and fills the right and
 * bottom gaps with rectangles.
 */
package com.priretec.xj.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纯色分隔线：纵向列表在每项下方留dividerHeight，横向列表在每项右侧留dividerWidth，网格两者都留
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private int mDividerWidth;
    private int mDividerHeight;
    private Paint mPaint = new Paint();

    public DefaultItemDecoration(int color, int dividerWidth, int dividerHeight) {
        mPaint.setColor(color);
        mDividerWidth = dividerWidth;
        mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any manager that is not a LinearLayoutManager counts as vertical. For example, a
        // horizontal LinearLayoutManager gives right = dividerWidth and bottom = 0, a vertical one
        // gives right = 0 and bottom = dividerHeight, and a grid gives both.
        boolean grid = manager instanceof GridLayoutManager;
        boolean vertical = !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
        outRect.set(0, 0, grid || !vertical ? mDividerWidth : 0, grid || vertical ? mDividerHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            if (offsets.bottom > 0) {
                // The bottom strip runs to right plus offsets.right, so in a grid it also fills
                // the corner where the two gaps meet.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + offsets.right,
                        child.getBottom() + offsets.bottom, mPaint);
            }
            if (offsets.right > 0) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right,
                        child.getBottom(), mPaint);
            }
        }
    }
}

/*
 * A list row whose first child is the content and whose other children are menu items laid out
 * past its right edge, revealed by scrolling the row horizontally. dragBy follows the finger
 * within 0 and the menu width, while open and close animate through a Scroller driven by
 * computeScroll. OnSwipeItemTouchListener, attached to the RecyclerView, decides when a gesture is
 * a swipe, calls these methods and remembers the one row left open.
 */
package com.priretec.xj.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 可左滑露出菜单的列表项：第一个子View是内容，铺满宽度；其余子View是菜单，依次排在内容右侧。
 * 手势由列表上的OnSwipeItemTouchListener处理。
 */
public class SwipeItemLayout extends ViewGroup {

    private Scroller mScroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A child 0 is required; its measured width, limited by the parent's spec, becomes the row
        // width, and its height sets the row height and every menu's height.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = content.getMeasuredHeight();
        // Measured again at exactly that size so the content fills the row even if it asked for
        // less.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width), menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit side by side from x 0, so menus start at the row width and only show
            // once scrollX grows; a GONE child takes no space.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * 菜单总宽度（隐藏的菜单不计）
     */
    public int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    /**
     * 跟随手指移动dx像素（正数向左露出菜单）
     */
    public void dragBy(int dx) {
        mScroller.forceFinished(true);
        // With a 200 px menu, scrollX 150 and dx 80 end clamped at 200. Stopping the Scroller
        // first keeps an unfinished animation from pulling against the finger.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx)), 0);
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Default duration; the invalidate starts computeScroll, which keeps scrolling and asking
        // for frames until the Scroller finishes.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * 加到RecyclerView上：横向拖动列表项时滑出/收起菜单，同一时间只开一个；按到别处时先收起已打开的项
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private int mTouchSlop;
        private float mDownX;
        private float mDownY;
        private float mLastX;
        private boolean mDragging;
        private SwipeItemLayout mCaptured;
        private SwipeItemLayout mOpened;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Each gesture starts fresh; only a row that is itself a SwipeItemLayout, the
                    // direct child under the finger, can be swiped.
                    mDownX = mLastX = e.getX();
                    mDownY = e.getY();
                    mDragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mCaptured = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (mOpened != null) {
                        // 按在已打开项的菜单上时交给菜单处理，否则收起并吃掉这次手势
                        boolean onMenu = mCaptured == mOpened
                                && e.getX() >= mOpened.getRight() - mOpened.getScrollX();
                        if (!onMenu) {
                            mOpened.close();
                            mOpened = null;
                            mCaptured = null;
                            // Returning true intercepts the rest of the gesture, and with
                            // mDragging false onTouchEvent ignores it, so the touch is used up by
                            // closing.
                            return true;
                        }
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (mCaptured != null && Math.abs(e.getX() - mDownX) > mTouchSlop
                            && Math.abs(e.getX() - mDownX) > Math.abs(e.getY() - mDownY)) {
                        mDragging = true;
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    // Tracking x before the drag starts means the first dragBy moves only by
                    // travel since the previous event, not since the down.
                    mLastX = e.getX();
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!mDragging) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // mLastX − x is positive when the finger moves left, which scrolls the row
                    // toward its menu.
                    mCaptured.dragBy((int) (mLastX - e.getX()));
                    mLastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mDragging = false;
                    // Halfway rule: with a 200 px menu, release at 120 opens and at 100 closes;
                    // the result also updates the remembered open row.
                    if (mCaptured.getScrollX() > mCaptured.getMenuWidth() / 2) {
                        mCaptured.open();
                        mOpened = mCaptured;
                    } else {
                        mCaptured.close();
                        mOpened = null;
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}

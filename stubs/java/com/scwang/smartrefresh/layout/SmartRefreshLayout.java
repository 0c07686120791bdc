// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh:SmartRefreshLayout): a replacement written from this app's callers, not the library's code.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view (usually a RecyclerView or ListView). Pulling down while the content is at
 * its top calls onRefresh, pulling up while it is at its end calls onLoadMore. The content follows
 * the finger at half speed; a pull counts once that offset reaches 60dp.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private int state = STATE_NONE;
    private boolean enableRefresh = true;
    // Load-more is on once a load-more listener is set, unless setEnableLoadMore was called first.
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;

    private final int touchSlop;
    private final float threshold;
    private float downY;
    // +1 while pulling down, -1 while pulling up, 0 otherwise.
    private int dragging;
    private View scrollable;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != 0 || startDrag(ev.getY() - downY)) {
                    float offset = (ev.getY() - downY) / 2;
                    getChildAt(0).setTranslationY(dragging > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    float offset = Math.abs(getChildAt(0).getTranslationY());
                    getChildAt(0).setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= threshold) {
                        if (dragging > 0) {
                            startRefresh();
                        } else {
                            startLoadMore();
                        }
                    }
                    dragging = 0;
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        downY = ev.getY();
        dragging = 0;
        // The pull is judged by the content's scrolling part, or by the content when it has none.
        View content = getChildCount() == 0 ? null : getChildAt(0);
        View found = content == null ? null : findScrollable(content);
        scrollable = found != null ? found : content;
    }

    private boolean startDrag(float dy) {
        if (state != STATE_NONE || scrollable == null) {
            return false;
        }
        if (dy > touchSlop && enableRefresh && !scrollable.canScrollVertically(-1)) {
            dragging = 1;
        } else if (dy < -touchSlop && enableLoadMore && !noMoreData && !scrollable.canScrollVertically(1)) {
            dragging = -1;
        }
        return dragging != 0;
    }

    /** The first list or scroll view inside {@code view} (or {@code view} itself), else null. */
    private static View findScrollable(View view) {
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        noMoreData = false;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public void autoRefresh() {
        // Posted, so a listener set later in the same setup still receives the call.
        post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_NONE && enableRefresh) {
                    startRefresh();
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
        }
    }

    /** Ends a refresh; {@code success} only tells the library's header which text to show. */
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(0, true, false);
    }

    public void finishLoadMore(boolean success) {
        finishLoadMore(0, success, false);
    }

    /** Turns pulling up for more on again after a load said there was no more data, or off. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public void finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (state == STATE_LOADING) {
                    state = STATE_NONE;
                }
                if (noMoreData) {
                    SmartRefreshLayout.this.noMoreData = true;
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(0, true, true);
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = true;
        }
    }
}

// Stand-in for SmartRefreshLayout 1.1's RefreshLayout: a replacement written from this app's callers, not the library's code.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The refresh container as callers and listeners see it.
 */
public interface RefreshLayout {

    /** Starts a refresh (calls onRefresh) once the layout is idle, if refresh is enabled. */
    void autoRefresh();

    void finishRefresh();

    void finishLoadMore();

    /**
     * Ends loading after {@code delayed} ms; {@code noMoreData} true stops further load-more until
     * the next refresh starts.
     */
    void finishLoadMore(int delayed, boolean success, boolean noMoreData);

    void finishLoadMoreWithNoMoreData();

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);
}

// Stand-in for SmartRefreshLayout 1.1's OnRefreshListener: a replacement written from this app's callers, not the library's code.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}

// Stand-in for SmartRefreshLayout v1 (not served by any registry): the layout interface the listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMoreWithNoMoreData();
}

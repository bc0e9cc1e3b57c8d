// Stand-in for SmartRefreshLayout v1 (not served by any registry): a footer view shown while loading more or at the end.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
    boolean setNoMoreData(boolean noMoreData);
}

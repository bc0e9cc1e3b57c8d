// Stand-in for SmartRefreshLayout v1 (not served by any registry): a header view shown while refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}

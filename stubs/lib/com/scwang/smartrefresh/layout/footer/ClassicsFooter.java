// Stand-in for SmartRefreshLayout v1 (not served by any registry): a plain text footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setNoMoreData(false);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only these two texts appear, while ClassicsFooter also shows pull, release and finished
        // texts as the gesture goes.
        setText(noMoreData ? "没有更多数据了" : "正在加载...");
        return true;
    }
}

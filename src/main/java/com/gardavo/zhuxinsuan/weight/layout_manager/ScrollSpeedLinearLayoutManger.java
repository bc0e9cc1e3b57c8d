/*
 * A LinearLayoutManager whose smoothScrollToPosition builds a fresh LinearSmoothScroller on every
 * call, timed by speedSlow, so a value set with setSpeedSlow applies from the next smooth scroll
 * on.
 */
package com.gardavo.zhuxinsuan.weight.layout_manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 可调节平滑滚动速度的 LinearLayoutManager
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    //每滚动 1dp 用的毫秒数
    private float speedSlow = 1f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    //设置每滚动 1dp 用的毫秒数，越大越慢
    public void setSpeedSlow(float speedSlow) {
        this.speedSlow = speedSlow;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel; dividing the per-dp time by density keeps the
                // speed equal in dp on every screen, e.g. speedSlow 1 at density 3 gives about
                // 0.33 ms per pixel, which is 1 ms per dp.
                return speedSlow / displayMetrics.density;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}

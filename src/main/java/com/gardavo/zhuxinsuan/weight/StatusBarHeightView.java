/*
 * Measures as a bar exactly as tall as the system status bar, so content placed below it starts
 * under the status bar; the width is left to the parent's spec.
 */
package com.gardavo.zhuxinsuan.weight;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 高度等于状态栏高度的占位布局（用于内容延伸到状态栏下面的页面）
 */
public class StatusBarHeightView extends LinearLayout {

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int statusBarHeight = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //5.0以下内容不延伸到状态栏下面
        if (resId > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
        // EXACTLY overrides whatever height the layout asked for, so below Lollipop or without the
        // resource the bar takes no height at all.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(statusBarHeight, MeasureSpec.EXACTLY));
    }
}

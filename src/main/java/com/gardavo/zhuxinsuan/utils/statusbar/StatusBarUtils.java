/*
 * Lays content out under the status bar, tints the bar and chooses light or dark status bar text,
 * and toggles fitsSystemWindows on the activity's own root view.
 */
package com.gardavo.zhuxinsuan.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容延伸到状态栏下面，状态栏着色
 */
public class StatusBarUtils {

    //根布局是否留出状态栏的高度
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            // The first child of android.R.id.content is the layout set by setContentView; before
            // that call nothing happens.
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * 设置状态栏颜色（5.0及以上），isTextBlack 时状态栏文字为黑色（6.0及以上）
     */
    public static void setStatusBar(Activity activity, int colorRes, boolean isTextBlack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect with DRAWS_SYSTEM_BAR_BACKGROUNDS set and the
        // translucent status flag cleared.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (isTextBlack && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces every system UI flag on the decor view, not only the ones set here.
        activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
    }
}

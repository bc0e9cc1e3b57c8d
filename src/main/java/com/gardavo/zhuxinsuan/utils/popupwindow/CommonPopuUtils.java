/*
 * Inflates a layout into a CommonPopupWindow, lets the caller bind its views, and shows it at a
 * gravity over the activity's decor view. The two public methods differ only in whether outside
 * touches dismiss it.
 */
package com.gardavo.zhuxinsuan.utils.popupwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

public class CommonPopuUtils {

    /**
     * 显示弹窗：加载 layoutResId，交给 listener.getChildView 设置后按 gravity 显示在当前页面上，点击外部可关闭
     */
    public static CommonPopupWindow showPop(Activity activity, int height, int layoutResId, int gravity, CommonPopupWindow.ViewInterface listener) {
        return show(activity, height, layoutResId, gravity, listener, true);
    }

    //点击外部不关闭的弹窗
    public static CommonPopupWindow showPopOutsideFalse(Activity activity, int height, int layoutResId, int gravity, CommonPopupWindow.ViewInterface listener) {
        return show(activity, height, layoutResId, gravity, listener, false);
    }

    private static CommonPopupWindow show(Activity activity, int height, int layoutResId, int gravity, CommonPopupWindow.ViewInterface listener, boolean outsideTouchable) {
        View view = LayoutInflater.from(activity).inflate(layoutResId, null);
        CommonPopupWindow popupWindow = new CommonPopupWindow(view, height, outsideTouchable);
        // The listener binds the views before showAtLocation, so they are filled in when the
        // window appears.
        listener.getChildView(view, layoutResId);
        // With offsets 0, 0 the window sits exactly where the gravity puts it, for example flush
        // to the bottom for Gravity.BOTTOM.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
        return popupWindow;
    }
}

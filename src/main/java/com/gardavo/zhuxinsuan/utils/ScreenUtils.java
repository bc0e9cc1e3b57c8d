/*
 * Reads the application's display metrics. It gives the screen size as width x height in pixels,
 * width first so the value follows the current orientation, and the density in dpi.
 */
package com.gardavo.zhuxinsuan.utils;

import android.util.DisplayMetrics;

import com.gardavo.zhuxinsuan.app.App;

public class ScreenUtils {

    //屏幕分辨率，如 1080x1920
    public static String getScreen() {
        DisplayMetrics dm = App.getAppContext().getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    //屏幕密度dpi
    public static int getScreenDpi() {
        return App.getAppContext().getResources().getDisplayMetrics().densityDpi;
    }
}

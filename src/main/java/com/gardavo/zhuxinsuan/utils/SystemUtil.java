/*
 * Returns the Android release string, device model and brand from android.os.Build.
 */
package com.gardavo.zhuxinsuan.utils;

import android.os.Build;

public class SystemUtil {

    //系统版本号
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    //手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    //手机品牌
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}

/*
 * Reads this app's installed version name from PackageManager and returns an empty string if the
 * package lookup fails.
 */
package com.gardavo.zhuxinsuan.utils;

import android.content.pm.PackageManager;

import com.gardavo.zhuxinsuan.app.App;

public class AppUtils {

    //获取当前应用的版本名
    public static String getAppVersionName() {
        try {
            return App.getAppContext().getPackageManager().getPackageInfo(App.getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

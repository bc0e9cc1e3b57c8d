/*
 * Converts dp and sp to pixels with the application's display metrics, and starts the system
 * installer for an APK file.
 */
package com.gardavo.zhuxinsuan.utils;

import android.content.Intent;
import android.net.Uri;

import com.gardavo.zhuxinsuan.app.App;

import java.io.File;

public class ArshowContextUtil {

    //dp转px
    public static int dp2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: with density 2.75, 10 dp
        // gives 27.5 + 0.5, so 28 px.
        return (int) (dpValue * App.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    //sp转px
    public static int sp2px(float spValue) {
        return (int) (spValue * App.getAppContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    //安装apk
    public static void installApk(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // Needed because the activity is started from the application context, not from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }
}

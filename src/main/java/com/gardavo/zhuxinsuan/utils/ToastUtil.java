/*
 * Shows short toasts from text or a string resource through the application context, so no
 * Activity is needed.
 */
package com.gardavo.zhuxinsuan.utils;

import android.widget.Toast;

import com.gardavo.zhuxinsuan.app.App;

public class ToastUtil {

    public static void showShort(CharSequence message) {
        Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(App.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Wraps one private SharedPreferences file, sp_data, for boolean, int and String values.
 */
package com.gardavo.zhuxinsuan.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，未保存过的键返回 false / 0 / ""
 */
public class SPUtil {

    private static final String FILE_NAME = "sp_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later get already sees the new value.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        // A stored default value cannot be told apart from a missing key; reading a key that was
        // stored with another type throws ClassCastException.
        return getSp(context).getBoolean(key, false);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        return getSp(context).getString(key, "");
    }
}

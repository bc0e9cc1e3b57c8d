/*
 * Switches the app locale using an integer code stored under "language_type" in shared
 * preferences: 1 is Simplified Chinese, 2 English, 3 Japanese, and any other value the system
 * default. updateLanguage reads the stored code and applies it. switchLanguage stores a new code
 * and applies it. selectLanguage chooses the mechanism by API level: from N it returns a new
 * configuration context, and below N it changes the given context's resources in place and returns
 * that same context.
 */
package com.gardavo.zhuxinsuan.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.gardavo.zhuxinsuan.utils.sp.SPUtil;

import java.util.Locale;

public class LanguageUtils {

    /**
     * Callers must use the returned context, because from N only that context carries the new
     * locale. The code is saved on every call, so a later updateLanguage applies the same
     * language.
     */
    public static Context selectLanguage(Context context, int language) {
        Context newContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及之后使用createConfigurationContext()切换应用中的语言
            newContext = createConfigurationResources(context, language);
        } else {
            //可以看做是提供旧方式(7.0以前)的兼容方式
            applyLanguage(context, language);
            newContext = context;
        }
        //缓存选择的语言
        SPUtil.setSharedIntData(context, "language_type", language);
        return newContext;
    }

    /**
     * Returns a context derived from the updated configuration, rather than changing the resources
     * of the passed context.
     */
    @TargetApi(Build.VERSION_CODES.N)
    //新版多语言切换
    private static Context createConfigurationResources(Context context, int language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale;
        // For example, 2 gives English, while 0 or 7 both fall to the system default locale.
        switch (language) {
            case 1:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                locale = Locale.ENGLISH;
                break;
            case 3:
                locale = Locale.JAPANESE;
                break;
            default:
                locale = Locale.getDefault();
                break;
        }
        configuration.setLocale(locale);

        return context.createConfigurationContext(configuration);
    }

    //旧版多语言切换
    private static void applyLanguage(Context context, int language) {
        //获取资源对象
        Resources resources = context.getResources();
        //获取设置对象
        Configuration configuration = resources.getConfiguration();
        //获取屏幕参数
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Locale locale;
        // Same code-to-locale mapping as createConfigurationResources.
        switch (language) {
            case 1:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                locale = Locale.ENGLISH;
                break;
            case 3:
                locale = Locale.JAPANESE;
                break;
            default:
                locale = Locale.getDefault();//获取当前系统默认语言
                break;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
        } else {
            // Before N the locale field is set and pushed with updateConfiguration, which changes
            // this context's resources directly.
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);
        }
    }

    //读取缓存的语言并应用，未设置时默认为简体中文
    public static Context updateLanguage(Context context) {
        int language = SPUtil.getSharedIntData(context, "language_type");
        // A stored 0 is treated as unset and becomes 1, so a fresh install starts in Simplified
        // Chinese.
        if (language == 0) {
            language = 1;
        }
        return selectLanguage(context, language);
    }

    public static boolean switchLanguage(Context context, int language) {
        // If the stored code is 2 and 2 is requested, the method returns false without writing or
        // reapplying.
        if (language == SPUtil.getSharedIntData(context, "language_type")) {
            return false;
        }
        // Non-positive codes are stored as 1; for example, -1 is saved and applied as Simplified
        // Chinese.
        if (language <= 0) {
            SPUtil.setSharedIntData(context, "language_type", 1);
        } else {
            SPUtil.setSharedIntData(context, "language_type", language);
        }
        // The returned context is not kept, so from N the lasting effect of this call is the
        // stored code, which updateLanguage reads later.
        selectLanguage(context, SPUtil.getSharedIntData(context, "language_type"));
        return true;
    }
}

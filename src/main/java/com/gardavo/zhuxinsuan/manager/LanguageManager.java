/*
 * Stores the chosen language as an int under "language_type" through SPUtil and applies it to
 * contexts. The three setters only write the value. changeAppLanguageBySP or
 * setApplicationLanguage must then run before any resources show the new language. Both rely on
 * LanguageUtils.updateLanguage to build a context configured for the cached choice.
 */
package com.gardavo.zhuxinsuan.manager;

import android.content.Context;
import android.content.res.Resources;

import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.utils.LanguageUtils;
import com.gardavo.zhuxinsuan.utils.sp.SPUtil;

/**
 * 应用语言管理：缓存所选语言(1中文 2英文 3日文，见LanguageUtils)并切换
 */
public class LanguageManager {

    /**
     * Writes the value only; already-created pages keep their current language.
     */
    public static void setChinese() {
        SPUtil.setSharedIntData(App.getAppContext(), "language_type", 1);
    }

    public static void setEnglish() {
        SPUtil.setSharedIntData(App.getAppContext(), "language_type", 2);
    }

    public static void setJapanese() {
        SPUtil.setSharedIntData(App.getAppContext(), "language_type", 3);
    }

    /**
     * 按缓存的语言切换，返回给attachBaseContext的Context
     *
     * @param hasWebView 含WebView的页面不替换Context，直接修改自身资源的语言
     */
    public static Context changeAppLanguageBySP(Context context, boolean hasWebView) {
        // Instead of swapping in a new context, this path overwrites the configuration of the
        // existing context's resources and hands the same context back.
        if (hasWebView) {
            setApplicationLanguage(context);
            return context;
        }
        return LanguageUtils.updateLanguage(context);
    }

    /**
     * 将缓存的语言应用到context自身的资源（如Application）
     */
    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getResources();
        // Copies the configuration from the context LanguageUtils builds into this context's own
        // Resources, keeping its display metrics.
        resources.updateConfiguration(LanguageUtils.updateLanguage(context).getResources().getConfiguration(), resources.getDisplayMetrics());
    }
}

/*
 * Application class that prepares process-wide state before any screen runs. A static block
 * registers the default pull-to-refresh header and footer, and attachBaseContext applies the saved
 * language and installs MultiDex. onCreate stores the context in a static field, may point the API
 * addresses at another server, then starts the logger, the language setting, the speech SDK and
 * xUtils. Static accessors expose that context, two int values and a first-launch flag to other
 * classes.
 */
package com.gardavo.zhuxinsuan.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.iflytek.cloud.SpeechUtility;
import com.orhanobut.logger.Logger;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.manager.LanguageManager;
import com.gardavo.zhuxinsuan.request.UrlConstant;
import com.gardavo.zhuxinsuan.utils.XutilsModel;
import com.gardavo.zhuxinsuan.utils.sp.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class App extends MultiDexApplication {
    /**
     * Set in onCreate; until then getAppContext returns null and getAppResources cannot resolve
     * resources.
     */
    private static Context context;
    /**
     * Both start at -1 and are read and written only through the static accessors below.
     */
    private  static int main=-1;
    private  static int shop=-1;

    private  static String TAG="dz";
    public static int getShop() {
        return shop;
    }

    public static void setShop(int shop) {
        App.shop = shop;
    }

    public static int getMain() {
        return main;
    }

    public static void setMain(int main) {
        App.main = main;
    }

    //静态代码块
    static {
        // Runs when the class loads, before any SmartRefreshLayout is built, so each layout
        // without its own header or footer gets the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // When the system property is absent, useServer returns at once and UrlConstant keeps its
        // defaults.
        useServer(System.getProperty("zhuxinsuan.server"));
        Logger.init(TAG);
        LanguageManager.setApplicationLanguage(this);
        initMsc();
        XutilsModel.initXUtil(this);
    }
    /**
     * 设置项 zhuxinsuan.server (如 http://127.0.0.1:8080) 把接口地址指向这台机器; 未设置时用 UrlConstant 的默认地址
     */
    private static void useServer(String server) {
        if (server == null) {
            return;
        }
        // With server S this gives WEB_URL S/index.php, URL S/index.php/api/v1/ and MY_URL
        // S/index/index/; a trailing slash on S would produce a double slash in each path.
        UrlConstant.WEB_URL = server + "/index.php";
        UrlConstant.URL = UrlConstant.WEB_URL + "/api/v1/";
        UrlConstant.MY_URL = server + "/index/index/";
    }

    /**
     * 初始化配置get
     */
    private void initMsc() {
        StringBuffer param = new StringBuffer();
        // Builds a parameter string of the form appid=<id>,engine_mode=msc for the speech SDK.
        param.append("appid=" + getString(R.string.msc_app_id));
        param.append(",");
        param.append("engine_mode" + "=" + "msc");
        SpeechUtility.createUtility(App.this, param.toString());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The saved language is applied to the base context before it is attached, so resources
        // load in that locale; MultiDex is installed right after the attach.
        super.attachBaseContext(LanguageManager.changeAppLanguageBySP(base,false));
        MultiDex.install(this);
    }

    /**
     * Reapplies the saved language to the stored context after any configuration change, so a
     * system language switch does not replace the in-app choice.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //系统语言发生改变时,此程序不停止
        LanguageManager.changeAppLanguageBySP(context,false);
    }

    public static Context getAppContext() {
        return context;
    }

    public static Resources getAppResources() {
        return context.getResources();
    }


    /**
     * isAppFirst negates the same first_into key, so it stays true until this has stored true.
     */
    public static void setAppFirstAlready() {
        SPUtil.setSharedBooleanData(getAppContext(), "first_into",true);
    }

    public static boolean isAppFirst() {
        return  !SPUtil.getSharedBooleanData(getAppContext(), "first_into");
    }

}

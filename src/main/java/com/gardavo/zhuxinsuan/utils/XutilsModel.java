/*
 * Registers the Application with xUtils through x.Ext.init before its other APIs are used.
 */
package com.gardavo.zhuxinsuan.utils;

import android.app.Application;

import org.xutils.x;

public class XutilsModel {

    //初始化xUtils（版本更新下载用）
    public static void initXUtil(Application application) {
        x.Ext.init(application);
    }
}

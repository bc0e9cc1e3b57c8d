/*
 * Looks up a mipmap resource ID by name in the app's own package. It returns 0 when there is no
 * app context, and getIdentifier also gives 0 when no resource has that name.
 */
package com.gardavo.zhuxinsuan.manager;

import android.content.Context;

import com.gardavo.zhuxinsuan.app.App;

public class ResourceManager {

    /**
     * 根据名字获取Mipmap中的ID
     */
    public static int getResourceForMipmap(String name) {

        Context context = App.getAppContext();
        if(context == null) {
            return 0;
        }

        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}

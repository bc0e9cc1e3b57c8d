/*
 * Stores and reads which client role the app runs as, kept as an int under the shared-preferences
 * key "client_type".
 */
package com.gardavo.zhuxinsuan.manager;

import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.utils.sp.SPUtil;

public class ClientManager {

    public static final int TYPE_STUDENT = 1;
    public static final int TYPE_TEACHER = 2;

    /**
     * 当前是否是学生端
     */
    public static boolean isStudentClient() {
        // Both checks compare against the stored value, so if that value is neither 1 nor 2, both
        // return false.
        return SPUtil.getSharedIntData(App.getAppContext(),"client_type") == TYPE_STUDENT;
    }

    /**
     * 当前是否是老师端
     */
    public static boolean isTeacherClient() {
        return SPUtil.getSharedIntData(App.getAppContext(),"client_type") == TYPE_TEACHER;
    }

    /**
     * 当前是哪一端
     * TYPE_STUDENT = 1 ,TYPE_TEACHER = 2
     */
    public static int getClientType() {
        return SPUtil.getSharedIntData(App.getAppContext(),"client_type");
    }

    /**
     * 设置学生端
     */
    public static void setStudentClient() {
        // Setting one role replaces the other, because both use the same key.
        SPUtil.setSharedIntData(App.getAppContext(), "client_type", TYPE_STUDENT);
    }
    /**
     * 设置老师端
     */
    public static void setTeacherClient() {
        SPUtil.setSharedIntData(App.getAppContext(), "client_type", TYPE_TEACHER);
    }
}

/*
 * Avatar and download file names and directories, all computed once when the class loads. The
 * directory values call FileUtil with App.getAppContext(), so the app context must exist before
 * this class is first used.
 */
package com.gardavo.zhuxinsuan.constant;

import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.utils.FileUtil;

import java.io.File;

/**
 * CROP_HEAD, MY_HEAD and TEMP_HEAD embed the millisecond clock read at class load, so each keeps
 * one value for the whole process run.
 */
public class FileNameConstant {

    //头像
    public static final String ULTIMATELY_AVATAR = "ultimately_avatar.jpg";

    //头像保存地址
    public static final String DIRECTORY_AVATAR = FileUtil.getDiskFileDir(App.getAppContext(), "avatar");

    //截取头像保存地址
    public static final String DIRECTORY_CROP_AVATAR =FileUtil.getDiskCacheDir(App.getAppContext())+ File.separator+ "picture"+File.separator+"crop";

    //头像名字
    public static final String HEAD = "head.jpg";

    //文件缓存路径
    public static final String DIRECTORY_CACHE_DOWNLOAD =FileUtil.getDiskCacheDir(App.getAppContext()) + File.separator + "download";

    //截取头像文件名
    public static final String CROP_HEAD = "crop_head " + System.currentTimeMillis() + ".jpg";

    //头像文件名
    public static final String MY_HEAD = "my_head" + System.currentTimeMillis() + ".jpg";

    //未修改的头像文件名
    public static final String TEMP_HEAD = "temp_head" + System.currentTimeMillis() + ".jpg";

}

/*
 * Picks app cache and file directories, preferring external storage when it is mounted, and
 * deletes or lists files.
 */
package com.gardavo.zhuxinsuan.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {

    //缓存目录：有外部存储时用外部缓存目录，否则用内部缓存目录
    public static String getDiskCacheDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }

    //文件目录：有外部存储时用外部文件目录，否则用内部文件目录
    public static String getDiskFileDir(Context context, String type) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalFilesDir(type) != null) {
            return context.getExternalFilesDir(type).getPath();
        }
        // The internal fallback is files/type, which is not created here.
        return new File(context.getFilesDir(), type).getPath();
    }

    //删除文件或整个文件夹
    public static void deleteFiles(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are deleted first because File.delete fails on a non-empty directory;
                // listFiles returns null for a plain file, which is then deleted directly, and
                // delete results are not checked.
                deleteFiles(child);
            }
        }
        file.delete();
    }

    //文件夹中的第一个文件，没有时返回null
    public static File getFileByDirectory(File directory) {
        File[] files = directory.listFiles();
        // listFiles has no defined order, so the first file is whatever the file system returns.
        return files == null || files.length == 0 ? null : files[0];
    }
}

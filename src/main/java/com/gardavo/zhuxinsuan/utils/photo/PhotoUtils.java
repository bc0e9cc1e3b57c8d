/*
 * Runs the avatar flow. The start methods launch the camera, the gallery or uCrop for a result,
 * and the caller passes what comes back to a save method, which decodes a Bitmap.
 * saveCompressAvatar then empties DIRECTORY_CROP_AVATAR and writes CROP_HEAD as JPEG, so the
 * folder holds only the latest avatar.
 */
package com.gardavo.zhuxinsuan.utils.photo;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.gardavo.zhuxinsuan.constant.FileNameConstant;
import com.gardavo.zhuxinsuan.utils.FileUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像：拍照、相册、裁剪、压缩保存。请求码 1 拍照，2 相册，3 系统裁剪，UCrop.REQUEST_CROP 为 uCrop 裁剪
 */
public class PhotoUtils {

    /**
     * 拍照，照片存入系统相册（fileName 为显示名），返回照片的 Uri
     */
    public static Uri startCamera(Activity activity, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        // The MediaStore row is inserted first to get a content Uri for the camera app to write
        // into; the caller must keep the returned Uri, as the result Intent may not carry it.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, 1);
        return uri;
    }

    //从相册选择
    public static void startPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 2);
    }

    //用uCrop裁剪成正方形，结果存为 DIRECTORY_CROP_AVATAR/TEMP_HEAD
    public static void startPhotoZoom(Activity activity, Uri uri) {
        File directory = new File(FileNameConstant.DIRECTORY_CROP_AVATAR);
        // The folder is created first so uCrop can write TEMP_HEAD there; the result comes back
        // with request code UCrop.REQUEST_CROP.
        directory.mkdirs();
        UCrop.of(uri, Uri.fromFile(new File(directory, FileNameConstant.TEMP_HEAD)))
                .withAspectRatio(1, 1)
                .start(activity);
    }

    //系统裁剪返回的图片（data 中的 Bitmap）压缩保存，返回保存路径
    public static String saveSystemCropAvatarData(Intent data) {
        if (data.getExtras() == null) {
            return null;
        }
        Bitmap bitmap = data.getExtras().getParcelable("data");
        if (bitmap == null) {
            return null;
        }
        saveCompressAvatar(bitmap, FileNameConstant.DIRECTORY_CROP_AVATAR, FileNameConstant.CROP_HEAD);
        return new File(FileNameConstant.DIRECTORY_CROP_AVATAR, FileNameConstant.CROP_HEAD).getPath();
    }

    //uCrop裁剪结果压缩保存，返回保存路径
    public static String saveUCropCompressAvatar(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        // uri.getPath() is used as a file path, so this expects a file Uri such as the TEMP_HEAD
        // output uCrop writes to.
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        if (bitmap == null) {
            return null;
        }
        // The Bitmap is decoded before this call, which matters because saveCompressAvatar deletes
        // TEMP_HEAD along with the rest of the folder.
        saveCompressAvatar(bitmap, FileNameConstant.DIRECTORY_CROP_AVATAR, FileNameConstant.CROP_HEAD);
        return new File(FileNameConstant.DIRECTORY_CROP_AVATAR, FileNameConstant.CROP_HEAD).getPath();
    }

    /**
     * 压缩保存头像到 directory/fileName，文件夹里原有的文件先删除（只留一张头像）
     */
    public static void saveCompressAvatar(Bitmap bitmap, String directory, String fileName) {
        File dir = new File(directory);
        // deleteFiles also removes the folder itself, hence the mkdirs afterwards; an IOException
        // while writing is only logged.
        FileUtil.deleteFiles(dir);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Loads images into ImageViews through Glide, with Fragment and Activity overloads that differ
 * only in which lifecycle the request is bound to. The avatar methods share one cached avatar
 * under FileNameConstant.DIRECTORY_AVATAR. The URL variants decode that cached file as the error
 * fallback for a network load, show the result as a circle, and can save it back into the same
 * directory for later loads. The native variants show only the local file, or the bundled default
 * icon when no file is found.
 */
package com.gardavo.zhuxinsuan.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.constant.FileNameConstant;
import com.gardavo.zhuxinsuan.glide.GlideApp;
import com.gardavo.zhuxinsuan.utils.photo.PhotoUtils;

import java.io.File;

public class GlideUtils {

    /**
     * The error drawable is set only when one is given; otherwise no error image is configured.
     * The listener is attached so the caller can react to success or failure of the load.
     */
    public static void showImage(Fragment fragment, String url, Drawable errorDrawable, final ImageView imageView, RequestListener<Drawable> requestListener) {
        RequestOptions options = new RequestOptions();
        if (errorDrawable != null) {
            options.error(errorDrawable);
        }
        Glide.with(fragment).load(url).apply(options).addListener(requestListener).into(imageView);
    }

    /**
     * Same as the Fragment overload, but the request follows the activity's lifecycle.
     */
    public static void showImage(Activity activity, String url, Drawable errorDrawable, final ImageView imageView, RequestListener<Drawable> requestListener) {
        RequestOptions options = new RequestOptions();
        if (errorDrawable != null) {
            options.error(errorDrawable);
        }
        Glide.with(activity).load(url).apply(options).addListener(requestListener).into(imageView);
    }

    /**
     * The fallback chain is the first entry of the avatar directory, or that path itself if it is
     * a plain file, then the default mipmap icon. With isSave true, each loaded bitmap is
     * compressed back into the avatar directory, so a later failed load falls back to it.
     */
    public static void showUrlAvatar(final Fragment fragment, String url, final ImageView imageView, final boolean isSave) {
        Drawable drawable = null;
        File tempFile = new File(FileNameConstant.DIRECTORY_AVATAR);
        if (tempFile.exists()) {
            // For a directory, the first entry returned by listFiles is used, and listFiles gives
            // no ordering guarantee. An empty directory gives null, so nothing is decoded.
            if (tempFile.isDirectory()) {
                File[] files = tempFile.listFiles();
                if (files.length >= 1) {
                    tempFile = files[0];
                } else {
                    tempFile = null;
                }
            } else {
                tempFile = new File(tempFile.getAbsolutePath());
            }
            Bitmap bitmap = null;
            if (tempFile != null) {
                // decodeFile returns null for a file that is not a readable image. In that case
                // the drawable stays null and the default icon becomes the error image.
                bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
            }
            if (bitmap != null) {
                drawable = new BitmapDrawable(bitmap);
            }
        }
        RequestOptions options = new RequestOptions();
        if (drawable != null) {
            options.error(drawable);
        } else {
            options.error(R.mipmap.icon_default_avatar);
        }
        // asBitmap makes the target receive a Bitmap, which can be saved and wrapped in a rounded
        // drawable.
        GlideApp.with(fragment).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // The superclass first shows the plain bitmap, which is then replaced by the
                // circular version below.
                super.setResource(resource);
                // A null resource skips both saving and rounding.
                if (resource == null) {
                    return;
                }
                if (isSave) {
                    PhotoUtils.saveCompressAvatar(resource, FileNameConstant.DIRECTORY_AVATAR, FileNameConstant.MY_HEAD);
                }
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(fragment.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                if (circularBitmapDrawable != null) {
                    imageView.setImageDrawable(circularBitmapDrawable);
                }
            }
        });
    }

    /**
     * Activity counterpart of the Fragment version, with the same fallback and saving behaviour;
     * rounding uses the activity's resources.
     */
    public static void showUrlAvatar(final Activity activity, String url, final ImageView imageView, final boolean isSave) {
        Drawable drawable = null;
        File tempFile = new File(FileNameConstant.DIRECTORY_AVATAR);
        if (tempFile.exists()) {
            if (tempFile.isDirectory()) {
                File[] files = tempFile.listFiles();
                if (files.length >= 1) {
                    tempFile = files[0];
                } else {
                    tempFile = null;
                }
            } else {
                tempFile = new File(tempFile.getAbsolutePath());
            }
            Bitmap bitmap = null;
            if (tempFile != null) {
                bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
            }
            if (bitmap != null) {
                drawable = new BitmapDrawable(bitmap);
            }
        }
        RequestOptions options = new RequestOptions();
        if (drawable != null) {
            options.error(drawable);
        } else {
            options.error(R.mipmap.icon_default_avatar);
        }
        GlideApp.with(activity).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                if (isSave) {
                    PhotoUtils.saveCompressAvatar(resource, FileNameConstant.DIRECTORY_AVATAR, FileNameConstant.MY_HEAD);
                }
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * Shows the locally stored avatar without any network request. A decodable file is loaded as a
     * drawable, and the default icon is loaded only when no existing file is found.
     */
    public static void showNativeAvatar(final Activity activity, final ImageView imageView) {
        File tempFile = FileUtil.getFileByDirectory(new File(FileNameConstant.DIRECTORY_AVATAR));
        if (tempFile != null && tempFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
            if (bitmap != null) {
                Drawable drawable = new BitmapDrawable(bitmap);
                Glide.with(activity).load(drawable).into(imageView);
            }
        } else {
            Glide.with(activity).load(R.mipmap.icon_default_avatar).into(imageView);
        }
    }

    /**
     * Fragment counterpart of the Activity version above.
     */
    public static void showNativeAvatar(final Fragment fragment, final ImageView imageView) {
        File tempFile = FileUtil.getFileByDirectory(new File(FileNameConstant.DIRECTORY_AVATAR));
        if (tempFile != null && tempFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
            if (bitmap != null) {
                Drawable drawable = new BitmapDrawable(bitmap);
                Glide.with(fragment).load(drawable).into(imageView);
            }
        } else {
            Glide.with(fragment).load(R.mipmap.icon_default_avatar).into(imageView);
        }
    }


}

/*
 * Encodes a Bitmap as PNG bytes and can recycle it afterwards.
 */
package com.gardavo.zhuxinsuan.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

    //Bitmap转字节数组（微信分享的缩略图）
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The bytes are already in the stream, so the bitmap can be recycled here; callers
            // must not use it afterwards.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}

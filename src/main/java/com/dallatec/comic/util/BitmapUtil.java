/*
 * Encodes a bitmap as PNG bytes and can recycle the source bitmap afterwards.
 */
package com.dallatec.comic.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * 位图压缩为 PNG 字节数组（如微信分享缩略图）
     *
     * @param needRecycle 转换后是否回收原图
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens only after compress has written every byte to the stream, so the
            // returned array no longer needs the bitmap.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}

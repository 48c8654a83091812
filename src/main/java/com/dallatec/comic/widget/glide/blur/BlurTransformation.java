/*
 * Glide transformation that blurs cheaply: transform shrinks the source, runs boxBlur over rows
 * and then columns of the pixel array, and copies the result into a bitmap from Glide's pool. The
 * result keeps the reduced size, so 1080x1920 comes back as 270x480. equals, hashCode and the disk
 * cache key make all instances one transformation, so Glide can reuse cached results.
 */
package com.dallatec.comic.widget.glide.blur;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 模糊图片：先缩小到1/SAMPLING，再横竖各做PASSES次半径RADIUS的均值模糊
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.dallatec.comic.widget.glide.blur.BlurTransformation";
    private static final int RADIUS = 8;
    private static final int SAMPLING = 4;
    private static final int PASSES = 2;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1: a 1080 px width gives 270, and a 3 px width still
        // gives 1, not 0.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap scaled = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        // Pixels are copied out first; createScaledBitmap returns the source itself when the size
        // is unchanged, and the source belongs to the caller, so only a new copy is recycled.
        if (scaled != toTransform) {
            scaled.recycle();
        }
        int[] temp = new int[pixels.length];
        for (int i = 0; i < PASSES; i++) {
            // The first call walks rows (pixels 1 apart, lines width apart) into temp; the second
            // walks columns back into pixels, so each pass ends with the result in pixels.
            boxBlur(pixels, temp, width, height, 1, width);
            boxBlur(temp, pixels, height, width, width, 1);
        }
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * 沿一个方向做均值模糊：lines条线，每条length个像素；step是线内相邻像素的下标差，lineStep是相邻两条线起点的下标差
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            // Running channel sums over the window and the number of pixels in it; near line ends
            // count shrinks, so edge pixels average only real neighbours.
            int a = 0, r = 0, g = 0, b = 0, count = 0;
            // 先把窗口[-RADIUS, RADIUS]内的像素累加起来，边缘外的不计
            for (int i = 0; i <= RADIUS && i < length; i++) {
                int c = in[start + i * step];
                // The unsigned shift keeps alpha in 0..255; a signed shift would make an opaque
                // pixel's alpha negative.
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                // Written before the window slides, so out[i] averages in[i-RADIUS..i+RADIUS]
                // clipped to the line; a middle pixel averages 17 values, truncated by integer
                // division.
                out[start + i * step] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                // Drops the pixel leaving the next window and adds the one entering at i+RADIUS+1,
                // so each pixel costs constant work.
                int leave = i - RADIUS;
                if (leave >= 0) {
                    int c = in[start + leave * step];
                    a -= c >>> 24;
                    r -= (c >> 16) & 0xff;
                    g -= (c >> 8) & 0xff;
                    b -= c & 0xff;
                    count--;
                }
                int enter = i + RADIUS + 1;
                if (enter < length) {
                    int c = in[start + enter * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Instances carry no settings, so any two are equal; hashCode agrees by hashing the shared
        // ID.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The constants are part of the key, so changing RADIUS, SAMPLING or PASSES gives a new
        // key and old cached blurs are not reused.
        messageDigest.update((ID + RADIUS + SAMPLING + PASSES).getBytes(Charset.forName("UTF-8")));
    }
}

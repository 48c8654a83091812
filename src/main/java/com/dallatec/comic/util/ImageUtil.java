/*
 * Renders a view into a white-backed PNG in the image cache directory. It reports the file path
 * and bitmap through ImageUtilCallBack, synchronously on the calling thread.
 */
package com.dallatec.comic.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * 把 View（可未挂到窗口上）按屏幕宽度排版后画成图片，存到图片缓存目录
     *
     * @param fileName 文件名（可带开头的分隔符），保存为 PNG
     */
    public static void viewSaveToImage(View view, String fileName, ImageUtilCallBack callBack) {
        // An exact screen width with an unspecified height lets the view take its full content
        // height, so a view that is not attached to a window still gets a size.
        view.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // draw needs a laid-out view, and getWidth/getHeight stay zero until layout runs.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // createBitmap rejects zero dimensions, so an empty view is reported as a failure here.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            callBack.generateFiled();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is filled first so that transparent areas come out white in the PNG instead
        // of transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        File file = new File(FileUtil.getImageCacheDir(), fileName + ".png");
        // Creates the cache directory on first use; if fileName contains subfolders, those are
        // created as well.
        file.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            callBack.generateFiled();
            return;
        }
        // The bitmap is not recycled here; the callback receives it and controls how long it
        // lives.
        callBack.generateSuccess(file.getAbsolutePath(), bitmap);
    }
}

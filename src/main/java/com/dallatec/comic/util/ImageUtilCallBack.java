/*
 * Receives the outcome of ImageUtil.viewSaveToImage.
 */
package com.dallatec.comic.util;

import android.graphics.Bitmap;

/**
 * 生成图片的结果回调
 */
public interface ImageUtilCallBack {

    /**
     * Called when the view measures to no size or the PNG cannot be written.
     */
    void generateFiled();

    /**
     * @param imgPath 图片文件路径
     */
    void generateSuccess(String imgPath, Bitmap bitmap);
}

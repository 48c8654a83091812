/*
 * Holds one image as two plain link strings, sd and hd, with its height and width, plus two int
 * fields for load progress and source. It is a flat alternative to ImagesBean, using single
 * strings instead of nested low and high objects. It has no logic, so each field reads back
 * exactly as stored.
 */
package com.dallatec.comic.ui.read.bean;

import java.io.Serializable;

public class NewImageBean implements Serializable {
    private String sd;
    private String hd;
    private int height;
    private int width;

    /**
     * 加载进度
     */

    private int loadProgress;

    /**
     * 区分本地照片/照相机
     */
    private int localImg;

    public int getLocalImg() {
        return localImg;
    }

    public void setLocalImg(int localImg) {
        this.localImg = localImg;
    }

    public int getLoadProgress() {
        return loadProgress;
    }

    public void setLoadProgress(int loadProgress) {
        this.loadProgress = loadProgress;
    }

    public String getSd() {
        return sd;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public String getHd() {
        return hd;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

/*
 * Describes one page image with a low and a high source, each holding a WebP link and a plain
 * link, plus the image's height and width and two int fields for load progress and source. All
 * three classes implement Serializable, so the whole object can be serialized. Each nested class
 * must keep implementing it, or serializing an ImagesBean with that source set fails with
 * NotSerializableException.
 */
package com.dallatec.comic.ui.read.bean;

import java.io.Serializable;

public class ImagesBean implements Serializable {

    /**
     * Either source may be null until set; callers choose between low and high themselves, because
     * nothing here picks one or falls back to the other.
     */
    private LowBean low;
    private HighBean high;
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

    public LowBean getLow() {
        return low;
    }

    public void setLow(LowBean low) {
        this.low = low;
    }

    public HighBean getHigh() {
        return high;
    }

    public void setHigh(HighBean high) {
        this.high = high;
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

    /**
     * Static nested, so it holds no reference to an outer ImagesBean and can be created and
     * serialized on its own.
     */
    public static class LowBean implements Serializable {
        private String webpUrl;
        private String url;

        public String getWebpUrl() {
            return webpUrl;
        }

        public void setWebpUrl(String webpUrl) {
            this.webpUrl = webpUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class HighBean implements Serializable {
        private String webpUrl;
        private String url;

        public String getWebpUrl() {
            return webpUrl;
        }

        public void setWebpUrl(String webpUrl) {
            this.webpUrl = webpUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

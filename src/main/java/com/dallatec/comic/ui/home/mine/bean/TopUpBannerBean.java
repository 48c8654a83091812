/*
 * Describes the top-up banner: its image URL plus an ExtraParamBean with a title, view type, mini
 * name, URL, and comic and chapter ids. Both classes implement Serializable, so the banner with
 * its extra parameters can go through Java serialization as one object. There is no behaviour
 * beyond getters and setters.
 */
package com.dallatec.comic.ui.home.mine.bean;

import java.io.Serializable;

public class TopUpBannerBean implements Serializable {
    /**
     * Null when absent; check it before reading its fields.
     */
    private ExtraParamBean extraParam;
    /**
     * Same name as MineBean.topUpBannerUrl but a separate field; the two values are not linked.
     */
    private String topUpBannerUrl;

    public ExtraParamBean getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(ExtraParamBean extraParam) {
        this.extraParam = extraParam;
    }

    public String getTopUpBannerUrl() {
        return topUpBannerUrl;
    }

    public void setTopUpBannerUrl(String topUpBannerUrl) {
        this.topUpBannerUrl = topUpBannerUrl;
    }

    public static class ExtraParamBean implements Serializable {
        private String title;
        /**
         * viewType is a String that this class does not interpret; it is passed along as given.
         */
        private String viewType;
        private String miniName;
        private String url;
        /**
         * comicId and chapterId are primitive ints, so they read 0 when unset rather than null.
         */
        private int comicId;
        private int chapterId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getViewType() {
            return viewType;
        }

        public void setViewType(String viewType) {
            this.viewType = viewType;
        }

        public String getMiniName() {
            return miniName;
        }

        public void setMiniName(String miniName) {
            this.miniName = miniName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getComicId() {
            return comicId;
        }

        public void setComicId(int comicId) {
            this.comicId = comicId;
        }

        public int getChapterId() {
            return chapterId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }
    }
}

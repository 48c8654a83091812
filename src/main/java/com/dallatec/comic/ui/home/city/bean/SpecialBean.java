/*
 * Holds one page of SpecialItemBean entries with haveNext for paging. An entry holds an icon URL,
 * id, summary, title and page URL, and besides being filled from data it can be built directly
 * through its constructor.
 */
package com.dallatec.comic.ui.home.city.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialBean {
    private List<SpecialItemBean> list;
    private boolean haveNext;

    public List<SpecialItemBean> getList() {
        return list;
    }

    public boolean isHaveNext() {
        return haveNext;
    }

    /**
     * Passed to SpecialDetailsActivity as a Serializable extra.
     */
    public static class SpecialItemBean implements Serializable {
        /**
         * Every field is a String or an int, which lets the class serialize without extra
         * handling.
         */
        private String iconUrl;
        private int id;
        private String summary;
        private String title;
        private String url;

        /**
         * Sets all five fields at once; with no setters, they never change afterwards.
         */
        public SpecialItemBean(String iconUrl, int id, String summary, String title, String url) {
            this.iconUrl = iconUrl;
            this.id = id;
            this.summary = summary;
            this.title = title;
            this.url = url;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getId() {
            return id;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}

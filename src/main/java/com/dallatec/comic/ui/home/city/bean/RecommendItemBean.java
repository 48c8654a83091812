/*
 * Holds one page of list entries with haveNext for paging. Each ItemBean gives an id, name, WebP
 * image URL, chapter count, finished and collected flags, hot degree text and sorts; collected is
 * the only field with a setter, so it is the one part of an entry code can flip after loading.
 */
package com.dallatec.comic.ui.home.city.bean;

import com.dallatec.comic.mvp.commonbean.SortsBean;

import java.util.List;

public class RecommendItemBean {
    private List<ItemBean> list;
    private boolean haveNext;

    public List<ItemBean> getList() {
        return list;
    }

    public boolean isHaveNext() {
        return haveNext;
    }

    public static class ItemBean {
        private int chapterCount;
        private boolean collected;
        private boolean finished;
        /**
         * Text, not a number, so it is shown as received and can't be compared numerically without
         * parsing.
         */
        private String hotDegree;
        private int id;
        private String imgWebpUrl;
        private String name;
        private List<SortsBean> sorts;

        public int getChapterCount() {
            return chapterCount;
        }

        public boolean isCollected() {
            return collected;
        }

        /**
         * The only setter on an item; every other field keeps the value it was filled with.
         */
        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public boolean isFinished() {
            return finished;
        }

        public String getHotDegree() {
            return hotDegree;
        }

        public int getId() {
            return id;
        }

        public String getImgWebpUrl() {
            return imgWebpUrl;
        }

        public String getName() {
            return name;
        }

        public List<SortsBean> getSorts() {
            return sorts;
        }
    }
}

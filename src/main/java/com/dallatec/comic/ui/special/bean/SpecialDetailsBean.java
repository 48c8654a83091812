/*
 * Plain data holder for a special-topic detail response: a list of barrage items and a list of
 * comic items. ComicItemsBean describes one comic and nests an AuthorBean. SpecialDetailsAdapter
 * reads ComicItemsBean to render each row, using the cover, name, sorts, chapterCount, finished
 * and collected fields. Every member is a bare getter or setter with no defaults or checks. Lists
 * and strings stay null unless something sets them, so readers must handle null themselves, as the
 * adapter does for sorts.
 */
package com.dallatec.comic.ui.special.bean;

import com.dallatec.comic.mvp.commonbean.SortsBean;

import java.util.List;

public class SpecialDetailsBean {

    /**
     * Barrage entries for the topic. Nothing in this class reads them, and they stay null until
     * set.
     */
    private List<SpecialBarrageBean> barrageItems;
    /**
     * Comic entries, each rendered as one row by SpecialDetailsAdapter.
     */
    private List<ComicItemsBean> comicItems;

    public List<SpecialBarrageBean> getBarrageItems() {
        return barrageItems;
    }

    public List<ComicItemsBean> getComicItems() {
        return comicItems;
    }

    public void setBarrageItems(List<SpecialBarrageBean> barrageItems) {
        this.barrageItems = barrageItems;
    }

    public void setComicItems(List<ComicItemsBean> comicItems) {
        this.comicItems = comicItems;
    }

    /**
     * One comic in the topic. All fields are plain values, and setting one does not update any
     * displayed row by itself.
     */
    public static class ComicItemsBean {

        private AuthorBean author;
        /**
         * Kept as a String, not a number, and inserted verbatim into the progress text through %s.
         * A null value would show as "null" in that text.
         */
        private String chapterCount;
        private int id;
        private String name;
        /**
         * The adapter loads only recommendCoverWebpUrl. This field is carried but not used for the
         * cover.
         */
        private String recommendCoverUrl;
        private String recommendCoverWebpUrl;
        private String updateTo;
        /**
         * Chooses between the "completed, N chapters in total" text and the "updated to chapter N"
         * text in the adapter.
         */
        private boolean finished;
        /**
         * Chooses the gray "already collected" style or the blue "collect" style with the add
         * icon. Changing it only shows on screen after the owning adapter rebinds the row.
         */
        private boolean collected;
        /**
         * May be null or empty. The adapter then shows an empty category line.
         */
        private List<SortsBean> sorts;

        public AuthorBean getAuthor() {
            return author;
        }

        public String getChapterCount() {
            return chapterCount;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRecommendCoverUrl() {
            return recommendCoverUrl;
        }

        public String getRecommendCoverWebpUrl() {
            return recommendCoverWebpUrl;
        }

        public List<SortsBean> getSorts() {
            return sorts;
        }

        public String getUpdateTo() {
            return updateTo;
        }

        public boolean isCollected() {
            return collected;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public void setChapterCount(String chapterCount) {
            this.chapterCount = chapterCount;
        }

        /**
         * Only stores the flag. A caller must also tell the adapter that the item changed for the
         * button to redraw.
         */
        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommendCoverUrl(String recommendCoverUrl) {
            this.recommendCoverUrl = recommendCoverUrl;
        }

        public void setRecommendCoverWebpUrl(String recommendCoverWebpUrl) {
            this.recommendCoverWebpUrl = recommendCoverWebpUrl;
        }

        public void setSorts(List<SortsBean> sorts) {
            this.sorts = sorts;
        }

        public void setUpdateTo(String updateTo) {
            this.updateTo = updateTo;
        }

        /**
         * Author details nested in a comic item. The adapter shown here reads none of these
         * fields.
         */
        public static class AuthorBean {

            private long birth;
            private String iconUrl;
            private String iconWebpUrl;
            private int id;
            private String name;
            private int sex;
            private String signature;

            public long getBirth() {
                return birth;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getIconWebpUrl() {
                return iconWebpUrl;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSex() {
                return sex;
            }

            public String getSignature() {
                return signature;
            }

            public void setBirth(long birth) {
                this.birth = birth;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setIconWebpUrl(String iconWebpUrl) {
                this.iconWebpUrl = iconWebpUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }
        }
    }
}

/*
 * Holds one page of a paged list: the entries in list and a haveNext flag saying whether another
 * page exists. Each AllItemBean carries an id, name, introduce and recommend texts, a WebP cover
 * URL, author, preview chapter, sorts and a collected flag, all exposed through getters only.
 */
package com.dallatec.comic.ui.home.city.bean;

import com.dallatec.comic.mvp.commonbean.AuthorBean;
import com.dallatec.comic.mvp.commonbean.PreviewChapterBean;
import com.dallatec.comic.mvp.commonbean.SortsBean;

import java.util.List;

public class AllBean {
    /**
     * Has no initializer and no setter, so it stays null, not empty, when nothing fills it.
     */
    private List<AllItemBean> list;
    /**
     * Defaults to false when never set.
     */
    private boolean haveNext;

    public List<AllItemBean> getList() {
        return list;
    }

    public boolean isHaveNext() {
        return haveNext;
    }

    /**
     * One entry of list; with no setters, its fields keep whatever values it was filled with.
     */
    public static class AllItemBean {
        private AuthorBean author;
        private int id;
        private String introduce;
        private String name;
        private PreviewChapterBean previewChapter;
        private String recommend;
        private String recommendCoverWebpUrl;
        private List<SortsBean> sorts;
        private boolean collected;

        public AuthorBean getAuthor() {
            return author;
        }

        public int getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public PreviewChapterBean getPreviewChapter() {
            return previewChapter;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getRecommendCoverWebpUrl() {
            return recommendCoverWebpUrl;
        }

        public List<SortsBean> getSorts() {
            return sorts;
        }

        public boolean isCollected() {
            return collected;
        }
    }
}

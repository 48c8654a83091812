/*
 * Wraps a chapter catalog list together with a separately stored chapter count.
 */
package com.dallatec.comic.ui.read.bean;

import java.util.List;

public class ChapterInfoBean {
    private List<ChapterBean> catalogs;
    /**
     * Set independently of catalogs, so it need not equal catalogs.size().
     */
    private int chapterCount;

    public List<ChapterBean> getCatalogs() {
        return catalogs;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setCatalogs(List<ChapterBean> catalogs) {
        this.catalogs = catalogs;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }
}

/*
 * Holds one comic search result as parsed data, plus two view-state flags. The fields from cover
 * to sorts describe the comic. The collected and isLoading flags are changed by
 * SearchComicFragment during collect requests and are read by SearchComicAdapter to style the
 * collect button.
 */
package com.dallatec.comic.ui.search.bean;

import java.util.List;

/**
 * @description 搜索漫画bean
 */

public class SearchComicBean {
    //漫画封面
    private String cover;
    //漫画id
    private int id;
    //更新到第几话
    private int lastChapterSerialNumber;
    //漫画名
    private String name;
    //标签
    private List<String> sorts;

    /**
     * Whether the comic is in the user's collection. It picks the button style, and in the
     * fragment it decides whether a tap collects or uncollects.
     */
    private boolean collected;

    /**
     * True while a collect or uncollect request for this comic is pending. The adapter then shows
     * a progress bar in place of the button label.
     */
    private boolean isLoading;

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public int getLastChapterSerialNumber() {
        return lastChapterSerialNumber;
    }

    public String getName() {
        return name;
    }

    /**
     * Can be null. The adapter checks for null before joining the tags.
     */
    public List<String> getSorts() {
        return sorts;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastChapterSerialNumber(int lastChapterSerialNumber) {
        this.lastChapterSerialNumber = lastChapterSerialNumber;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSorts(List<String> sorts) {
        this.sorts = sorts;
    }
}

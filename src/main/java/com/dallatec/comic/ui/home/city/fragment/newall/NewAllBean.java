/*
 * Holds one comic entry of the browse-all list as plain fields with getters and setters. The list
 * adapter reads the cover, name, recommend tag and sorts, and the fragment reads the id to open
 * the detail screen.
 */
package com.dallatec.comic.ui.home.city.fragment.newall;

import java.util.List;

public class NewAllBean {

    /**
     * Image address passed to GlideImgUtils for the row cover.
     */
    private String cover;
    /**
     * Passed to ComicDetailsActivity.start when the row is tapped.
     */
    private int id;
    private int lastChapterSerialNumber;
    private String name;
    /**
     * Tag strings that the adapter joins with double spaces; the adapter accepts null here.
     */
    private List<String> sorts;
    /**
     * Shown as the label on the cover view.
     */
    private String recommendTag;
    /**
     * Has a getter and setter only; the shown list code does not read it.
     */
    private boolean collected;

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

    public String getRecommendTag() {
        return recommendTag;
    }

    public List<String> getSorts() {
        return sorts;
    }

    public boolean isCollected() {
        return collected;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommendTag(String recommendTag) {
        this.recommendTag = recommendTag;
    }

    public void setSorts(List<String> sorts) {
        this.sorts = sorts;
    }
}

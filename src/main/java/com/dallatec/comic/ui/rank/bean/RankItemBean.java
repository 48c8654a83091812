/*
 * Plain data holder for one ranked comic and its category tags, read by RankAdapter when binding a
 * row and by RankingFragment for the id sent to the comic details screen.
 */
package com.dallatec.comic.ui.rank.bean;

import java.util.List;

public class RankItemBean {

    private String name;
    /**
     * Chooses which chapter-progress template RankAdapter shows.
     */
    private boolean finished;
    private boolean collected;
    /**
     * Substituted into that template as the chapter number.
     */
    private int chapterCount;
    private String coverUrl;
    /**
     * RankAdapter loads this URL for the cover image rather than coverUrl.
     */
    private String coverWebpUrl;
    /**
     * Passed to ComicDetailsActivity.start when the row is tapped.
     */
    private int id;
    /**
     * May be null; RankAdapter then shows an empty category label.
     */
    private List<SortsBean> sorts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverWebpUrl() {
        return coverWebpUrl;
    }

    public void setCoverWebpUrl(String coverWebpUrl) {
        this.coverWebpUrl = coverWebpUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<SortsBean> getSorts() {
        return sorts;
    }

    public void setSorts(List<SortsBean> sorts) {
        this.sorts = sorts;
    }

    /**
     * One category tag of a comic; RankAdapter shows only its name.
     */
    public static class SortsBean {

        private String name;
        private int value;
        private String bgColor;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }
    }
}

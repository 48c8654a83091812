/*
 * Serializable comic summary holding its id, name, images, chapter count, hotness and
 * collected/finished flags. It also holds a list of category entries (SortsBean), and getTags
 * builds its display string from them. An isLoading flag lives beside the parsed fields so callers
 * can mark a comic as busy.
 */
package com.dallatec.comic.ui.details.bean;

import java.io.Serializable;
import java.util.List;

public class ComicBean implements Serializable {
    private int chapterCount;
    private boolean collected;
    private String coverWebpUrl;
    private boolean finished;
    private String hotDegree;
    private int id;
    private String imgUrl;
    private String imgWebpUrl;
    private String name;
    private List<SortsBean> sorts;
    private String recommendTag;
    private String tags;

    /**
     * Not one of the parsed fields; read through isLoading() and written through setLoading(). It
     * is not transient, so it is serialized together with the other fields.
     */
    private boolean isLoading;

    public int getChapterCount() {
        return chapterCount;
    }

    public String getCoverWebpUrl() {
        return coverWebpUrl;
    }

    public String getHotDegree() {
        return hotDegree;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgWebpUrl() {
        return imgWebpUrl;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getName() {
        return name;
    }

    public String getRecommendTag() {
        return recommendTag;
    }

    public List<SortsBean> getSorts() {
        return sorts;
    }

    /**
     * Builds the text from sorts and not from the tags field, ending every name with a space.
     * Sorts named "Action" and "Drama" give "Action Drama ", and a null or empty list gives "".
     */
    public String getTags() {
        StringBuilder sb = new StringBuilder();
        if (sorts != null && sorts.size() > 0) {
            for (SortsBean sort : sorts) {
                // Reads SortsBean's private name field directly, which the nested class allows; a
                // null name is appended as "null".
                sb.append(sort.name).append(" ");
            }
        }
        return sb.toString();
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCoverWebpUrl(String coverWebpUrl) {
        this.coverWebpUrl = coverWebpUrl;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setHotDegree(String hotDegree) {
        this.hotDegree = hotDegree;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgWebpUrl(String imgWebpUrl) {
        this.imgWebpUrl = imgWebpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommendTag(String recommendTag) {
        this.recommendTag = recommendTag;
    }

    public void setSorts(List<SortsBean> sorts) {
        this.sorts = sorts;
    }

    /**
     * One category entry of a comic: a background colour string, a display name and an int value,
     * each set and read as is.
     */
    public static class SortsBean implements Serializable {
        private String bgColor;
        private String name;
        private int value;

        public String getBgColor() {
            return bgColor;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}

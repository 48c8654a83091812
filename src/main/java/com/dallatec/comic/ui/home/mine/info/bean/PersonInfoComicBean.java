/*
 * Holds one comic as listed on a profile: cover links, author, chapter count, tags, ranking and
 * the chapter where the reader last stopped. The class and its three nested beans all implement
 * Serializable, so a whole comic, including its author, last chapter and tag list, can be written
 * with Java serialization; a nested field of a non-Serializable type would make that throw
 * NotSerializableException. No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and adding or removing members makes earlier serialized forms unreadable.
 */
package com.dallatec.comic.ui.home.mine.info.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class PersonInfoComicBean implements Serializable {
    private AuthorBean author;
    private int chapterCount;
    private String color;
    private String horizontalCoverWebpUrl;
    /**
     * Kept as text; parse it before any numeric comparison.
     */
    private String hotDegree;
    private String introduce;
    private String name;
    private String verticalCoverWebpUrl;
    private boolean collected;
    private int id;
    /**
     * ranking and chapterCount are ints that default to 0, so 0 cannot be told apart from a value
     * never set.
     */
    private int ranking;
    private LastReadingChapterBean lastReadingChapter;
    /**
     * The runtime List class must also be Serializable for the comic to serialize; ArrayList is.
     */
    private List<SortsBean> sorts;
    /**
     * Read through isLoading() and written through setLoading(boolean); it is not transient, so it
     * is serialized with the other fields.
     */
    private boolean isLoading;
    public AuthorBean getAuthor() {
        return author;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public String getColor() {
        return color;
    }

    public String getHorizontalCoverWebpUrl() {
        return horizontalCoverWebpUrl;
    }

    public String getHotDegree() {
        return hotDegree;
    }

    public int getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public LastReadingChapterBean getLastReadingChapter() {
        return lastReadingChapter;
    }

    public String getName() {
        return name;
    }

    public int getRanking() {
        return ranking;
    }

    public List<SortsBean> getSorts() {
        return sorts;
    }

    public String getVerticalCoverWebpUrl() {
        return verticalCoverWebpUrl;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHorizontalCoverWebpUrl(String horizontalCoverWebpUrl) {
        this.horizontalCoverWebpUrl = horizontalCoverWebpUrl;
    }

    public void setHotDegree(String hotDegree) {
        this.hotDegree = hotDegree;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLastReadingChapter(LastReadingChapterBean lastReadingChapter) {
        this.lastReadingChapter = lastReadingChapter;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setSorts(List<SortsBean> sorts) {
        this.sorts = sorts;
    }

    public void setVerticalCoverWebpUrl(String verticalCoverWebpUrl) {
        this.verticalCoverWebpUrl = verticalCoverWebpUrl;
    }

    /**
     * Comic author, with an int id and basic profile fields but no level or medal data.
     */
    public static class AuthorBean implements Serializable{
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

    /**
     * Where the reader last stopped: chapter id and serialNumber, plus location and moveBackCount
     * ints stored as given.
     */
    public static class LastReadingChapterBean implements Serializable{
        private int id;
        private int location;
        private int moveBackCount;
        private String name;
        private int serialNumber;

        public int getId() {
            return id;
        }

        public int getLocation() {
            return location;
        }

        public int getMoveBackCount() {
            return moveBackCount;
        }

        /**
         * Returns an empty string when name is null or empty, so callers can concatenate or
         * display it without a null check; every other getter here returns its raw value,
         * including null.
         */
        public String getName() {
            return TextUtils.isEmpty(name)?"":name;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public void setMoveBackCount(int moveBackCount) {
            this.moveBackCount = moveBackCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }

    /**
     * One tag on the comic: a name, a numeric value and a background colour string, all stored
     * without validation.
     */
    public static class SortsBean implements Serializable{
        /**
         * bgColor, like the comic's color, is a plain String; no colour format is checked here.
         */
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

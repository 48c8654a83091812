/*
 * One catalog entry: ids and ordering numbers, name, publish time, cover URLs and praise data. It
 * also carries the integer codes for lock state, read status and unlock type, which ChapterAdapter
 * turns into icons and colours.
 */
package com.dallatec.comic.ui.read.bean;

public class ChapterBean {
    private int id;
    /**
     * serialNumber and sequence are separate ints; nothing here keeps them in step.
     */
    private int serialNumber;
    private String name;
    private String publishTime;
    /**
     * Kept as a string. ChapterAdapter hides the praise view, so neither praise field is shown in
     * the catalog row.
     */
    private String praiseCount;
    private boolean newest;
    /**
     * ChapterAdapter handles only 0, 1 and 2. The int default 0 renders as unlocked.
     */
    private int locked;
    /**
     * ChapterAdapter loads this URL, not the webp one, into the row cover.
     */
    private String horizontalCoverUrl;
    private String horizontalCoverWebpUrl;
    private String remindType;
    /**
     * ChapterAdapter handles 0, 1 and 2, and value 1 also shows the location marker. The default 0
     * renders with the normal colours.
     */
    private int readStatus;
    private int sequence;
    private boolean praised;
    /**
     * ChapterAdapter compares this only against 2 and treats every other value alike.
     */
    private int unlockType;//1- 邀请好友免费解锁章节 2- 每天免费阅读一次

    public String getHorizontalCoverUrl() {
        return horizontalCoverUrl;
    }

    public String getHorizontalCoverWebpUrl() {
        return horizontalCoverWebpUrl;
    }

    public int getId() {
        return id;
    }

    public int getLocked() {
        return locked;
    }

    public String getName() {
        return name;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getRemindType() {
        return remindType;
    }

    public int getSequence() {
        return sequence;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public boolean isNewest() {
        return newest;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setHorizontalCoverUrl(String horizontalCoverUrl) {
        this.horizontalCoverUrl = horizontalCoverUrl;
    }

    public void setHorizontalCoverWebpUrl(String horizontalCoverWebpUrl) {
        this.horizontalCoverWebpUrl = horizontalCoverWebpUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewest(boolean newest) {
        this.newest = newest;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getUnlockType() {
        return unlockType;
    }

    public void setUnlockType(int unlockType) {
        this.unlockType = unlockType;
    }
}

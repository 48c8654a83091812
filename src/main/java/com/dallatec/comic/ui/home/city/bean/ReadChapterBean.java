/*
 * Reading progress for one entry: the chapter count, whether new chapters exist, and the last
 * chapter read as an id and a serial number. The count and the last chapter can be replaced
 * through setters, while haveNewChapter has only a getter.
 */
package com.dallatec.comic.ui.home.city.bean;

/**
 * 阅读记录：已读到的章节和总章节数
 */
public class ReadChapterBean {
    private int chapterCount;
    private boolean haveNewChapter;
    /**
     * Null until set, so check it before reading its id or serialNumber.
     */
    private LastReadingChapterBean lastReadingChapter;

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public boolean isHaveNewChapter() {
        return haveNewChapter;
    }

    public LastReadingChapterBean getLastReadingChapter() {
        return lastReadingChapter;
    }

    public void setLastReadingChapter(LastReadingChapterBean lastReadingChapter) {
        this.lastReadingChapter = lastReadingChapter;
    }

    /**
     * Both ints read as 0 when never set, so 0 can't be told apart from a missing value here.
     */
    public static class LastReadingChapterBean {
        private int id;
        private int serialNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}

/*
 * Holds one row of the shelf lists: a comic's id, name, covers, chapter count, finished and
 * new-chapter flags, and where reading stopped. The type field is what getItemType returns, so a
 * multi-type adapter uses it to pick the row layout, and it defaults to a comic row. The nested
 * LastReadingChapter records the stopped-at chapter. HistoryAdapter reads its serialNumber and
 * name for display, and HistoryFragment passes its id to the reader. isSelect is edit-mode state:
 * HistoryFragment toggles it on taps and when selecting all, clears it when leaving edit mode, and
 * uses it to collect ids for deletion.
 */
package com.dallatec.comic.ui.home.shelf.collection;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShelfBean implements MultiItemEntity {
    /**
     * Item-type codes for getItemType. They are not numbered in any display order, since
     * FOOTER_MARGIN is 4 while TITLE is 3.
     */
    public static final int COMIC = 1;
    public static final int EMPTY = 2;
    public static final int FOOTER_MARGIN = 4;
    public static final int TITLE = 3;

    /**
     * Chapter where reading stopped. id is what the reader opens, while serialNumber and name are
     * only shown as text.
     */
    public static class LastReadingChapter {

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

        public String getName() {
            return name;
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
     * Defaults to COMIC, so a bean created without setType is treated as a comic row.
     */
    private int type = COMIC;
    private int id;
    private String name;
    private String verticalCoverWebpUrl;
    private String verticalCoverUrl;
    private int chapterCount;
    private String horizontalCoverWebpUrl;
    /**
     * May be null. HistoryAdapter then shows chapter 1 with no name, and HistoryFragment's
     * continue button opens the details page instead of the reader.
     */
    private LastReadingChapter lastReadingChapter;
    /**
     * Selection mark used only in edit mode. It picks the select or unselect icon and decides
     * which ids delete sends.
     */
    private boolean isSelect;
    /**
     * True unless a caller turns it off.
     */
    private boolean showProgress = true;
    private String recommendTag;
    private boolean haveNewChapter;
    /**
     * Decides which chapter-count text HistoryAdapter shows: the finished total or the latest
     * chapter reached.
     */
    private boolean finished;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getVerticalCoverWebpUrl() {
        return verticalCoverWebpUrl;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public String getHorizontalCoverWebpUrl() {
        return horizontalCoverWebpUrl;
    }

    public LastReadingChapter getLastReadingChapter() {
        return lastReadingChapter;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerticalCoverWebpUrl(String verticalCoverWebpUrl) {
        this.verticalCoverWebpUrl = verticalCoverWebpUrl;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setHorizontalCoverWebpUrl(String horizontalCoverWebpUrl) {
        this.horizontalCoverWebpUrl = horizontalCoverWebpUrl;
    }

    public void setLastReadingChapter(LastReadingChapter lastReadingChapter) {
        this.lastReadingChapter = lastReadingChapter;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public String getVerticalCoverUrl() {
        return verticalCoverUrl;
    }

    public void setVerticalCoverUrl(String verticalCoverUrl) {
        this.verticalCoverUrl = verticalCoverUrl;
    }

    public String getRecommendTag() {
        return recommendTag;
    }

    public void setRecommendTag(String recommendTag) {
        this.recommendTag = recommendTag;
    }

    public boolean isHaveNewChapter() {
        return haveNewChapter;
    }

    public void setHaveNewChapter(boolean haveNewChapter) {
        this.haveNewChapter = haveNewChapter;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Delegates to getType, so calling setType changes which layout the adapter uses for this row.
     */
    @Override
    public int getItemType() {
        return getType();
    }
}

/*
 * Describes one day-welfare activity: its title, icon, time range, running flag and a jump target.
 * jumpParams bundles that target as a viewType plus a comic id, chapter id, order, title and url,
 * all read-only.
 */
package com.dallatec.comic.ui.home.mine.daywelfare.bean;

/**
 * One activity of the day welfare page. conduct is true while the activity runs.
 */
public class WelfareItemBean {
    /**
     * beginTime and endTime are kept as text; nothing here parses or compares them.
     */
    private String beginTime;
    private String endTime;
    private String iconUrl;
    private int id;
    /**
     * Null if the data has no jump target, so check it before reading its fields.
     */
    private JumpParamsBean jumpParams;
    private String title;
    private boolean conduct;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public JumpParamsBean getJumpParams() {
        return jumpParams;
    }

    public String getTitle() {
        return title;
    }

    public boolean isConduct() {
        return conduct;
    }

    /**
     * Unset ints read as 0 and unset strings as null, so a target only fills the fields it
     * carries.
     */
    public static class JumpParamsBean {
        private int chapterId;
        private int comicId;
        private String order;
        private String title;
        private String url;
        private String viewType;

        public int getChapterId() {
            return chapterId;
        }

        public int getComicId() {
            return comicId;
        }

        public String getOrder() {
            return order;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getViewType() {
            return viewType;
        }
    }
}

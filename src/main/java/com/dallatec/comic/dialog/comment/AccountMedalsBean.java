/*
 * Describes one account medal: its type, title and description, two boolean flags and two
 * counters, completeCount and progressCount. All fields are plain, with a getter and setter each.
 * The class neither compares the counters nor derives status from them, so any link between
 * progress and completion is left to callers.
 */
package com.dallatec.comic.dialog.comment;

public class AccountMedalsBean {

    /**
     * Both counts default to 0 and accept any int; nothing here keeps progressCount within
     * completeCount.
     */
    private int completeCount;
    private String medalType;
    private boolean status;
    private String title;
    private String desc;
    private int progressCount;
    private boolean show;

    public int getCompleteCount() {
        return completeCount;
    }

    public String getDesc() {
        return desc;
    }

    public String getMedalType() {
        return medalType;
    }

    public int getProgressCount() {
        return progressCount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMedalType(String medalType) {
        this.medalType = medalType;
    }

    public void setProgressCount(int progressCount) {
        this.progressCount = progressCount;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

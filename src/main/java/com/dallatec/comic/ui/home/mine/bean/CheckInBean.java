/*
 * Holds check-in state: whether today's check-in is done, a count, and a list of per-item entries.
 * Both the outer class and the nested item class implement Serializable. A whole CheckInBean with
 * its list can therefore go through Java serialization, provided the List implementation in use is
 * itself serializable.
 */
package com.dallatec.comic.ui.home.mine.bean;

import java.io.Serializable;
import java.util.List;

public class CheckInBean implements Serializable {
    private boolean todayCheckedStatus;
    /**
     * A plain int, so it reads 0 when never set.
     */
    private int numberOfTimes;
    /**
     * May be null rather than empty when no items were set; check before iterating.
     */
    private List<CheckInItemsBean> checkInItems;

    public boolean isTodayCheckedStatus() {
        return todayCheckedStatus;
    }

    public void setTodayCheckedStatus(boolean todayCheckedStatus) {
        this.todayCheckedStatus = todayCheckedStatus;
    }

    public int getNumberOfTimes() {
        return numberOfTimes;
    }

    public void setNumberOfTimes(int numberOfTimes) {
        this.numberOfTimes = numberOfTimes;
    }

    public List<CheckInItemsBean> getCheckInItems() {
        return checkInItems;
    }

    public void setCheckInItems(List<CheckInItemsBean> checkInItems) {
        this.checkInItems = checkInItems;
    }

    /**
     * Each item has a sequence position, a description, and int type and status codes that this
     * class does not interpret.
     */
    public static class CheckInItemsBean implements Serializable {
        private int sequence;
        private String desc;
        private int type;
        private int checkInStatus;

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCheckInStatus() {
            return checkInStatus;
        }

        public void setCheckInStatus(int checkInStatus) {
            this.checkInStatus = checkInStatus;
        }
    }
}

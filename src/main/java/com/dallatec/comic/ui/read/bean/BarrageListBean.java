/*
 * Groups the barrage entries for one chapter id and one location value.
 */
package com.dallatec.comic.ui.read.bean;

import java.util.List;

public class BarrageListBean {
    private int chapterId;
    private int location;
    /**
     * Stays null if it is never set or is absent from parsed data; no empty list is created here.
     */
    private List<BarrageBean> items;

    public int getChapterId() {
        return chapterId;
    }

    public List<BarrageBean> getItems() {
        return items;
    }

    public int getLocation() {
        return location;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setItems(List<BarrageBean> items) {
        this.items = items;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}

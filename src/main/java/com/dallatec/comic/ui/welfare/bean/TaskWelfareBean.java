/*
 * Wraps one list row: an item type, a MissionsBean, and two title texts. Through the
 * MultiItemEntity interface of the BaseRecyclerViewAdapterHelper library, a multi-type adapter
 * reads getItemType to pick each row's layout.
 */
package com.dallatec.comic.ui.welfare.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TaskWelfareBean implements MultiItemEntity {

    /**
     * Zero until setItemType is called, so an unset row reports type 0 to the adapter.
     */
    private int itemType;
    private MissionsBean missionsBean;
    private String activityTitle;
    private String title;

    public String getActivityTitle() {
        return activityTitle;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MissionsBean getMissionsBean() {
        return missionsBean;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMissionsBean(MissionsBean missionsBean) {
        this.missionsBean = missionsBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

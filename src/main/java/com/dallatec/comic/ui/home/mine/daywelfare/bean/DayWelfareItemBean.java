/*
 * Wraps one row for DayWelfareAdapter. The row is tagged with a fixed type code and carries either
 * a daily gift or a welfare activity. The adapter picks the row layout from the type code and
 * reads only the inner bean matching it.
 */
package com.dallatec.comic.ui.home.mine.daywelfare.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DayWelfareItemBean implements MultiItemEntity {

    public static final int TODAY = 1;
    /**
     * Derived from TODAY, so the two codes are 1 and 2 and stay distinct.
     */
    public static final int ACTIVITY = TODAY + 1;

    /**
     * Set only in the constructor, so a row cannot change type after creation.
     */
    private int type;

    private DayGiftsItemBean dayGiftsItemBean;

    private WelfareItemBean welfareItemBean;

    public DayWelfareItemBean(int type) {
        this.type = type;
    }

    public DayGiftsItemBean getDayGiftsItemBean() {
        return dayGiftsItemBean;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public WelfareItemBean getWelfareItemBean() {
        return welfareItemBean;
    }

    /**
     * Callers must set the bean that matches the row's type. The adapter never checks for the
     * other bean or for null.
     */
    public void setDayGiftsItemBean(DayGiftsItemBean dayGiftsItemBean) {
        this.dayGiftsItemBean = dayGiftsItemBean;
    }

    public void setWelfareItemBean(WelfareItemBean welfareItemBean) {
        this.welfareItemBean = welfareItemBean;
    }
}

/*
 * Plain data holder with no logic: a list of FindIndexItemsBean sections alongside a string, a
 * boolean flag and a boxed amount, each exposed through a getter and setter.
 */
package com.dallatec.comic.ui.home.find.bean;

import java.util.List;

public class FindBean {

    private String adorableNewGiftType;
    private boolean teenagers;
    private List<FindIndexItemsBean> indexItems;

    /**
     * Boxed Integer, so null marks an absent value distinct from zero; unboxing it without a null
     * check throws NullPointerException.
     */
    private Integer transferRewardAmount;

    public String getAdorableNewGiftType() {
        return adorableNewGiftType;
    }

    public List<FindIndexItemsBean> getIndexItems() {
        return indexItems;
    }

    public Integer getTransferRewardAmount() {
        return transferRewardAmount;
    }

    public boolean isTeenagers() {
        return teenagers;
    }

    public void setAdorableNewGiftType(String adorableNewGiftType) {
        this.adorableNewGiftType = adorableNewGiftType;
    }

    public void setIndexItems(List<FindIndexItemsBean> indexItems) {
        this.indexItems = indexItems;
    }

    public void setTeenagers(boolean teenagers) {
        this.teenagers = teenagers;
    }

    public void setTransferRewardAmount(Integer transferRewardAmount) {
        this.transferRewardAmount = transferRewardAmount;
    }
}

/*
 * Holds one payment option as plain fields read and written through accessors, with no logic;
 * ComicFinalData carries a list of them. Its fields are only Strings and primitives, so being
 * Serializable needs no further setup.
 */
package com.dallatec.comic.ui.read.bean;

import java.io.Serializable;

public class ProductsBean implements Serializable {

    private String product;
    private String orderName;
    private int bi;
    private String mark;
    private String bottomMark;
    private String topMark;
    private int firstGiveReadCardCount;
    /**
     * Kept as a double, so amounts such as 0.1 are not stored exactly; format the value before
     * showing it rather than printing it raw.
     */
    private double money;
    /**
     * Only stored; nothing here ensures that at most one option in a list has it set.
     */
    private boolean defaultSelected;


    public int getFirstGiveReadCardCount() {
        return firstGiveReadCardCount;
    }

    public void setFirstGiveReadCardCount(int firstGiveReadCardCount) {
        this.firstGiveReadCardCount = firstGiveReadCardCount;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public int getBi() {
        return bi;
    }

    public void setBi(int bi) {
        this.bi = bi;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getBottomMark() {
        return bottomMark;
    }

    public void setBottomMark(String bottomMark) {
        this.bottomMark = bottomMark;
    }

    public String getTopMark() {
        return topMark;
    }

    public void setTopMark(String topMark) {
        this.topMark = topMark;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }
}

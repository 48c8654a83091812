/*
 * Describes a chapter purchase: the ids of the chapters bought plus two whole-number prices.
 */
package com.dallatec.comic.ui.read.bean;

import java.util.List;

public class BuyChaptersBean {
    /**
     * Boxed Integer list, so its elements may be null and need care when unboxed.
     */
    private List<Integer> chapterIds;
    private int originalPrice;//原始价格
    private int presentPrice;//现在花的价格

    public List<Integer> getChapterIds() {
        return chapterIds;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getPresentPrice() {
        return presentPrice;
    }

    public void setChapterIds(List<Integer> chapterIds) {
        this.chapterIds = chapterIds;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPresentPrice(int presentPrice) {
        this.presentPrice = presentPrice;
    }
}

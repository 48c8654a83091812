/*
 * Holds one purchased comic: its id, name, count of purchased chapters, two cover URLs and an open
 * flag, each with a plain getter and setter. The adapter shows coverWebpUrl as the cover. When
 * open is false, the row shows an off-shelf overlay, and a tap gives a toast instead of opening
 * the details screen by id.
 */
package com.dallatec.comic.ui.home.mine.purchase.bean;

public class PurchasedBean {
    private int id;
    private String name;
    private int purchasedChapterCount;
    private String coverUrl;
    private String coverWebpUrl;
    private boolean open;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPurchasedChapterCount() {
        return purchasedChapterCount;
    }

    public void setPurchasedChapterCount(int purchasedChapterCount) {
        this.purchasedChapterCount = purchasedChapterCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverWebpUrl() {
        return coverWebpUrl;
    }

    public void setCoverWebpUrl(String coverWebpUrl) {
        this.coverWebpUrl = coverWebpUrl;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}

/*
 * Stores three strings for one store app, pageName, storeName and imgUrl, behind plain getters and
 * setters. Nothing is checked, so any field may be null until it is set.
 */
package com.dallatec.comic.dialog.bean;

public class StoreApps {
    private String pageName;
    private String storeName;
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPageName() {
        return pageName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}

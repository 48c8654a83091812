/*
 * Holds the five values of one share request from the page. ComicAppInterface.share builds it, and
 * BaseWebActivity.handleEvent reads it, picking QQ for types 1 and 2 and WeChat otherwise. Fields
 * are set only in the constructor and exposed through getters.
 */
package com.dallatec.comic.base.web;

public class WebShareEntity {
    private int shareType;
    private String shareTitle;
    private String shareDesc;
    private String shareIcon;
    private String shareUrl;

    public WebShareEntity(int shareType, String shareTitle, String shareDesc, String shareIcon, String shareUrl) {
        this.shareType = shareType;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareIcon = shareIcon;
        this.shareUrl = shareUrl;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Produces the text of the log line written before each share in handleEvent.
     */
    @Override
    public String toString() {
        return "WebShareEntity{" +
                "shareType=" + shareType +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareDesc='" + shareDesc + '\'' +
                ", shareIcon='" + shareIcon + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}

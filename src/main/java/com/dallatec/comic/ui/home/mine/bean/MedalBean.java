/*
 * Plain holder for one medal's description, type, title and URL, all Strings with getters and
 * setters and no other behaviour. Its medalType is a String, the same type as MineBean's
 * medalType.
 */
package com.dallatec.comic.ui.home.mine.bean;

public class MedalBean {
    private String desc;
    private String medalType;
    private String title;
    private String url;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMedalType() {
        return medalType;
    }

    public void setMedalType(String medalType) {
        this.medalType = medalType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.dallatec.comic.ui.home.city.bean;

/**
 * The params JSON of a recommend or ad item; which fields are set depends on the view type.
 */
public class ParamsBean {
    private int comicId;
    private String miniName;
    private String title;
    private String url;

    public int getComicId() {
        return comicId;
    }

    public String getMiniName() {
        return miniName;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

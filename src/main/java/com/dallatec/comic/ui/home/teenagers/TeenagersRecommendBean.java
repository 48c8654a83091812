/*
 * Holds one recommended title for teenager mode: an id, a name, a recommendation text and a WebP
 * image address, all read only.
 */
package com.dallatec.comic.ui.home.teenagers;

public class TeenagersRecommendBean {
    private int id;
    private String imgWebpUrl;
    private String name;
    private String recommend;

    public int getId() {
        return id;
    }

    public String getImgWebpUrl() {
        return imgWebpUrl;
    }

    public String getName() {
        return name;
    }

    public String getRecommend() {
        return recommend;
    }
}

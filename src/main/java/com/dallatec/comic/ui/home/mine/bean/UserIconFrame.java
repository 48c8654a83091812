/*
 * Holds one user icon frame decoration with an int id, a name and two image URLs, one plain and
 * one WebP. It is Serializable, and each getter returns exactly what was set.
 */
package com.dallatec.comic.ui.home.mine.bean;

import java.io.Serializable;

public class UserIconFrame implements Serializable{

    private String iconUrl;
    /**
     * Separate from iconUrl; setting one leaves the other unchanged.
     */
    private String iconUrlWebp;
    private int id;
    private String name;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrlWebp() {
        return iconUrlWebp;
    }

    public void setIconUrlWebp(String iconUrlWebp) {
        this.iconUrlWebp = iconUrlWebp;
    }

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
}

package com.dallatec.comic.ui.read.bean;

/**
 * Holds one user who liked the content: id, name and two avatar links, with no logic.
 */
public class PraisedUserBean {
    private int id;
    private String name;
    private String iconUrl;
    private String iconWebpUrl;

    /**
     * The only constructor takes the WebP avatar link alone. id stays 0 and name and iconUrl stay
     * null until their setters run, and there is no no-argument constructor.
     */
    public PraisedUserBean(String iconWebpUrl) {
        this.iconWebpUrl = iconWebpUrl;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconWebpUrl() {
        return iconWebpUrl;
    }

    public void setIconWebpUrl(String iconWebpUrl) {
        this.iconWebpUrl = iconWebpUrl;
    }
}

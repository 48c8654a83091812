/*
 * Holds the data for one frame item. The frame adapter reads its name, its WebP icon URL and its
 * obtained, try-to-get and first-obtain flags to build each cell. Every field is a plain property
 * with a getter and a setter and no checks.
 */
package com.dallatec.comic.ui.frame.bean;

public class PhoneFrameBean {

    private boolean wear;
    /**
     * Read together with tryToGet: the cell's get label shows only when this is false and tryToGet
     * is true.
     */
    private boolean obtained;
    private int id;
    private String name;
    private String receiveMode;
    private String iconUrl;
    private boolean tryToGet;
    /**
     * When true, the adapter shows the cell's first-obtain marker view.
     */
    private boolean firstObtain;
    /**
     * This is the image URL the adapter loads into the cell's frame image; the adapter does not
     * load iconUrl there.
     */
    private String iconUrlWebp;
    private String openViewType;
    private String viewUrl;

    public boolean isWear() {
        return wear;
    }

    public void setWear(boolean wear) {
        this.wear = wear;
    }

    public boolean isObtained() {
        return obtained;
    }

    public void setObtained(boolean obtained) {
        this.obtained = obtained;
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

    public String getReceiveMode() {
        return receiveMode;
    }

    public void setReceiveMode(String receiveMode) {
        this.receiveMode = receiveMode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isTryToGet() {
        return tryToGet;
    }

    public void setTryToGet(boolean tryToGet) {
        this.tryToGet = tryToGet;
    }

    public boolean isFirstObtain() {
        return firstObtain;
    }

    public void setFirstObtain(boolean firstObtain) {
        this.firstObtain = firstObtain;
    }

    public String getIconUrlWebp() {
        return iconUrlWebp;
    }

    public void setIconUrlWebp(String iconUrlWebp) {
        this.iconUrlWebp = iconUrlWebp;
    }

    public String getOpenViewType() {
        return openViewType;
    }

    public void setOpenViewType(String openViewType) {
        this.openViewType = openViewType;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }
}

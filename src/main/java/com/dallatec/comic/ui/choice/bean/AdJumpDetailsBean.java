/*
 * Holds one comic id, openComicId, read and written through a plain getter and setter.
 */
package com.dallatec.comic.ui.choice.bean;

public class AdJumpDetailsBean {

    private int openComicId;

    public int getOpenComicId() {
        return openComicId;
    }

    public void setOpenComicId(int openComicId) {
        this.openComicId = openComicId;
    }
}

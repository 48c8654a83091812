/*
 * Carries one splash ad: type picks the tap action, content is a JSON string with the image URL
 * and target, and openComicId goes to the home screen when the ad closes.
 */
package com.dallatec.comic.ui.init.bean;

import java.io.Serializable;

/**
 * 开屏
 */

public class WelcomeAdBean implements Serializable {
    private int openComicId;
    private int type;
    private String content;


    public int getOpenComicId() {
        return openComicId;
    }

    public void setOpenComicId(int openComicId) {
        this.openComicId = openComicId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}

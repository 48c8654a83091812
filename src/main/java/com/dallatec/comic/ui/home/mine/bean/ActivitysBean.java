/*
 * Plain holder for one activity entry: an int id, an index string, an image URL, a name and
 * JumpExtrasBean jump data. It has no logic beyond getters and setters.
 */
package com.dallatec.comic.ui.home.mine.bean;

import com.dallatec.comic.ui.init.bean.JumpExtrasBean;

public class ActivitysBean {
    private int id;
    /**
     * The index is held as a String, not a number, so it is never parsed here.
     */
    private String index;
    private String imgUrl;
    /**
     * Jump data for this entry; it stays null until set.
     */
    private JumpExtrasBean jumpExtras;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public JumpExtrasBean getJumpExtras() {
        return jumpExtras;
    }

    public void setJumpExtras(JumpExtrasBean jumpExtras) {
        this.jumpExtras = jumpExtras;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

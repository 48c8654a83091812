/*
 * Holds the data of one message's detail view: a title, text content and an image address, each
 * read only through a getter.
 */
package com.dallatec.comic.ui.home.mine.msg.bean;

public class MsgDetailsBean {
    private String content;
    private String imgUrl;
    private String title;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }
}

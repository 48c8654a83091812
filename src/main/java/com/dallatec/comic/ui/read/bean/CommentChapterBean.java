/*
 * Holds one comment attached to a chapter: its id, colour, publish time, text and image links.
 * getContent is the only method with logic, and it puts the comicComment text in front of the
 * stored content when that text is present.
 */
package com.dallatec.comic.ui.read.bean;

import android.text.TextUtils;

import java.util.List;

public class CommentChapterBean {

    private String color;

    private int id;
    private long publishTime;
    private String content;
    private String comicComment;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one returns content alone; with
     * comicComment "A" and content "B" the result is "AB". setContent stores only the raw part.
     */
    public String getContent() {
        return TextUtils.isEmpty(comicComment) ? content : comicComment + content;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public String getComicComment() {
        return comicComment;
    }

    public void setComicComment(String comicComment) {
        this.comicComment = comicComment;
    }


    private List<String> imageUrls;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}

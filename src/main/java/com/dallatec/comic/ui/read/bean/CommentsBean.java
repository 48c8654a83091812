/*
 * Holds one reader comment with its author, like state, publish time and image links, built the
 * same way as CommentChapterBean. getContent joins the comicComment prefix to the stored text.
 * Whenever that prefix is non-empty, the text it returns differs from what setContent stored.
 */
package com.dallatec.comic.ui.read.bean;

import android.text.TextUtils;

import com.dallatec.comic.ui.init.bean.UserBean;

import java.util.List;

public class CommentsBean {

    private String color;
    private String comicComment;
    private int id;
    private String content;
    private UserBean user;
    private boolean praised;
    private int praiseCount;
    private List<String> imageUrls;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getComicComment() {
        return comicComment;
    }

    public void setComicComment(String comicComment) {
        this.comicComment = comicComment;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns content alone when comicComment is null or empty. With comicComment "A" and content
     * "B" it returns "AB", so passing that result back to setContent would put "A" in front twice
     * on the next read.
     */
    public String getContent() {
        return TextUtils.isEmpty(comicComment) ? content : comicComment + content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    //时间
    private long publishTime;


    public long getPublishTime() {
        return publishTime;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    /**
     * praiseCount and praised are set separately; nothing here updates the count when praised
     * changes.
     */
    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}

/*
 * Serializable comment record with the author as a UserBean, text, image URLs, praise state and
 * count, publish time and source. Two getters add display logic: getColor falls back to a fixed
 * colour, and getContent puts the comicComment text in front of content.
 */
package com.dallatec.comic.ui.details.bean;

import android.text.TextUtils;

import com.dallatec.comic.ui.init.bean.UserBean;

import java.io.Serializable;
import java.util.List;

public class ComicCommentBean implements Serializable {
    private String color;
    private String comicComment;
    private String content;
    private int id;
    private List<String> imageUrls;
    private int praiseCount;
    private boolean praised;
    private long publishTime;
    private String source;
    private UserBean user;

    public String getColor() {
        // A null or empty colour falls back to "#333333", so callers always receive a colour
        // string.
        return TextUtils.isEmpty(color) ? "#333333" : color;
    }

    public String getComicComment() {
        return comicComment;
    }

    public String getContent() {
        // When comicComment has text it is put directly in front of content with no separator:
        // "Re: " and "nice" give "Re: nice". Otherwise content is returned unchanged, and may be
        // null.
        return TextUtils.isEmpty(comicComment) ? content : comicComment + content;
    }

    public int getId() {
        return id;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getSource() {
        return source;
    }

    public UserBean getUser() {
        return user;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setComicComment(String comicComment) {
        this.comicComment = comicComment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

}

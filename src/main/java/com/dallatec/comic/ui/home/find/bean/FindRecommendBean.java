/*
 * Serializable data holder for one recommended entry, used both as a section banner and as a list
 * item in FindIndexItemsBean. It carries display strings such as cover, title and introduce, an
 * objectType with objectId, a collected flag, width and height, and nested author, preview chapter
 * and sort beans, all through plain getters and setters with no logic.
 */
package com.dallatec.comic.ui.home.find.bean;

import com.dallatec.comic.mvp.commonbean.AuthorBean;
import com.dallatec.comic.mvp.commonbean.PreviewChapterBean;
import com.dallatec.comic.mvp.commonbean.SortsBean;

import java.io.Serializable;
import java.util.List;

public class FindRecommendBean implements Serializable {

    private String cover;
    private String objectType;
    /**
     * A primitive int, so a missing id reads as 0 and cannot be told apart from a real id of 0.
     */
    private int objectId;
    private boolean collected;
    private String title;
    private String introduce;
    /**
     * Both dimensions default to 0 when never set, so any ratio computed from them needs a zero
     * check before dividing.
     */
    private int height;
    private int width;
    private String seatType;
    private String comicRecommend;
    private String tag;
    private String recommend;
    /**
     * Java serialization of this bean throws NotSerializableException if a non-null author,
     * preview chapter or sort entry is of a type that is not Serializable, so those classes must
     * stay Serializable.
     */
    private AuthorBean author;
    private PreviewChapterBean previewChapter;
    /**
     * May be null when never set; callers must check before iterating.
     */
    private List<SortsBean> sorts;

    public AuthorBean getAuthor() {
        return author;
    }

    public String getComicRecommend() {
        return comicRecommend;
    }

    public String getCover() {
        return cover;
    }

    public int getHeight() {
        return height;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public PreviewChapterBean getPreviewChapter() {
        return previewChapter;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getSeatType() {
        return seatType;
    }

    public List<SortsBean> getSorts() {
        return sorts;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setComicRecommend(String comicRecommend) {
        this.comicRecommend = comicRecommend;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setPreviewChapter(PreviewChapterBean previewChapter) {
        this.previewChapter = previewChapter;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public void setSorts(List<SortsBean> sorts) {
        this.sorts = sorts;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

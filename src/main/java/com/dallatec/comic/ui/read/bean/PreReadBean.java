/*
 * Holds the preview of one comic shown before reading: recommendation text and cover link, a
 * preview chapter, id, name, introduction, author, sort categories and whether it is collected.
 * The single constructor fills every field at once, and the setters allow later changes such as
 * flipping collected. It implements Serializable, so whenever author, previewChapter or the sorts
 * elements are non-null, their classes must be serializable too, or writing the object fails.
 */
package com.dallatec.comic.ui.read.bean;

import com.dallatec.comic.mvp.commonbean.AuthorBean;
import com.dallatec.comic.mvp.commonbean.PreviewChapterBean;
import com.dallatec.comic.mvp.commonbean.SortsBean;

import java.io.Serializable;
import java.util.List;

public class PreReadBean implements Serializable {
    private String recommend;
    private String recommendCoverWebpUrl;
    private PreviewChapterBean previewChapter;
    private int id;
    private String name;
    private String introduce;
    private boolean collected;
    private AuthorBean author;
    private List<SortsBean> sorts;

    /**
     * Parameter order differs from field order: collected comes last, after sorts, so positional
     * callers must follow this order. The objects and the list are stored as passed, not copied.
     */
    public PreReadBean(String recommend, String recommendCoverWebpUrl, PreviewChapterBean previewChapter, int id, String name, String introduce, AuthorBean author, List<SortsBean> sorts, boolean collected) {
        this.recommend = recommend;
        this.recommendCoverWebpUrl = recommendCoverWebpUrl;
        this.previewChapter = previewChapter;
        this.id = id;
        this.name = name;
        this.introduce = introduce;
        this.author = author;
        this.sorts = sorts;
        this.collected = collected;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getRecommendCoverWebpUrl() {
        return recommendCoverWebpUrl;
    }

    public void setRecommendCoverWebpUrl(String recommendCoverWebpUrl) {
        this.recommendCoverWebpUrl = recommendCoverWebpUrl;
    }

    public PreviewChapterBean getPreviewChapter() {
        return previewChapter;
    }

    public void setPreviewChapter(PreviewChapterBean previewChapter) {
        this.previewChapter = previewChapter;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<SortsBean> getSorts() {
        return sorts;
    }

    public void setSorts(List<SortsBean> sorts) {
        this.sorts = sorts;
    }
}

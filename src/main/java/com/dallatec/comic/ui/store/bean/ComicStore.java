/*
 * Holds one store entry for ComicStoreAdapter. type chooses the layout branch, the webp cover URL,
 * recommend and sorts fill the comic card, and tag, tagImgKey and tagColor drive the optional hot
 * label. Every field has a plain getter and setter with no checks, so nulls and malformed colors
 * pass straight through to the reader. Java serialization also writes author, sorts and
 * previewChapter, so it fails with NotSerializableException if any of them holds a
 * non-serializable object.
 */
package com.dallatec.comic.ui.store.bean;

import com.dallatec.comic.mvp.commonbean.AuthorBean;
import com.dallatec.comic.mvp.commonbean.PreviewChapterBean;
import com.dallatec.comic.mvp.commonbean.SortsBean;

import java.io.Serializable;
import java.util.List;

public class ComicStore implements Serializable{
    
    private int id;
    private int sourceArray;
    private String name;
    /**
     * The adapter compares this only with "COMIC"; any other value, null included, renders as an
     * activity cover.
     */
    private String type;
    /**
     * 上书架
     */
    private boolean collected;
    /**
     * 跳转路由
     */
    private String openViewType;
    /**
     * 漫画id
     */
    private int objectId;
    
    private String gifCoverUrl;
    
    /**
     * Shown as the card title by the adapter for "COMIC" entries.
     */
    private String recommend;
    
    private AuthorBean author;
    
    private String recommendCoverUrl;
    
    /**
     * The adapter loads this URL in both branches, with a rounded transform and the vertical cover
     * size.
     */
    private String recommendCoverWebpUrl;
    
    private String introduce;
    /**
     * 额外数据
     */
    private String params;
    
    /**
     * May be null or empty; the adapter then shows no tag chips.
     */
    private List<SortsBean> sorts;
    /**
     * 试读章节
     */
    private PreviewChapterBean previewChapter;
    
    /**
     * 标签描述文案
     */
    private String tag;
    /**
     * 标签背景图地址
     */
    private String tagImgKey;
    
    /**
     * 标签文本色 格式 #FFFFFF
     */
    private String tagColor;
    
    public AuthorBean getAuthor() {
        return author;
    }
    
    public String getGifCoverUrl() {
        return gifCoverUrl;
    }
    
    public int getId() {
        return id;
    }
    
    public String getIntroduce() {
        return introduce;
    }
    
    public String getName() {
        return name;
    }
    
    public int getObjectId() {
        return objectId;
    }
    
    public String getOpenViewType() {
        return openViewType;
    }
    
    public String getParams() {
        return params;
    }
    
    public PreviewChapterBean getPreviewChapter() {
        return previewChapter;
    }
    
    public String getRecommend() {
        return recommend;
    }
    
    public String getRecommendCoverUrl() {
        return recommendCoverUrl;
    }
    
    public String getRecommendCoverWebpUrl() {
        return recommendCoverWebpUrl;
    }
    
    /**
     * Returns the held list itself, so a caller's changes to it change this entry.
     */
    public List<SortsBean> getSorts() {
        return sorts;
    }
    
    public int getSourceArray() {
        return sourceArray;
    }
    
    /**
     * The adapter shows the hot label only when this value, getTagImgKey() and getTagColor() are
     * all non-empty.
     */
    public String getTag() {
        return tag;
    }
    
    /**
     * Returned unchecked; the adapter parses it with Color.parseColor, and a value that fails to
     * parse hides the hot label.
     */
    public String getTagColor() {
        return tagColor;
    }
    
    /**
     * Loaded by the adapter as the background image of the hot label.
     */
    public String getTagImgKey() {
        return tagImgKey;
    }
    
    public String getType() {
        return type;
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
    
    public void setGifCoverUrl(String gifCoverUrl) {
        this.gifCoverUrl = gifCoverUrl;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }
    
    public void setOpenViewType(String openViewType) {
        this.openViewType = openViewType;
    }
    
    public void setParams(String params) {
        this.params = params;
    }
    
    public void setPreviewChapter(PreviewChapterBean previewChapter) {
        this.previewChapter = previewChapter;
    }
    
    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
    
    public void setRecommendCoverUrl(String recommendCoverUrl) {
        this.recommendCoverUrl = recommendCoverUrl;
    }
    
    public void setRecommendCoverWebpUrl(String recommendCoverWebpUrl) {
        this.recommendCoverWebpUrl = recommendCoverWebpUrl;
    }
    
    /**
     * Stores the given list reference without copying it.
     */
    public void setSorts(List<SortsBean> sorts) {
        this.sorts = sorts;
    }
    
    public void setSourceArray(int sourceArray) {
        this.sourceArray = sourceArray;
    }
    
    public void setTag(String tag) {
        this.tag = tag;
    }
    
    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }
    
    public void setTagImgKey(String tagImgKey) {
        this.tagImgKey = tagImgKey;
    }
    
    /**
     * Setting any value other than "COMIC" switches the row to the activity-cover layout.
     */
    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Holds the parameters for a jump to another screen: a chapter id, a comic id, order, title, url,
 * view_v2, the id of a notification message and miniName, all kept as plain strings. It has only
 * getters and setters, with no checks. It implements Serializable, so an instance can travel as a
 * Bundle or Intent extra, and any object field added later must be Serializable too.
 */
package com.dallatec.comic.ui.init.bean;

import java.io.Serializable;

/**
 * 跳转相关参数
 */
public class JumpExtrasBean implements Serializable {

    /**
     * 章节id
     */
    private String chapterId;
    /**
     * 漫画id
     */
    private String comicId;


    /**
     * These four have no comments of their own; like the ids, they stay null until set, and no
     * getter supplies a fallback value.
     */
    private String order;
    private String title;
    private String url;
    private String view_v2;
    /**
     * 消息的id
     */
    private String messageNotificationId;

    public String getChapterId() {
        return chapterId;
    }

    public String getComicId() {
        return comicId;
    }

    public String getMessageNotificationId() {
        return messageNotificationId;
    }

    public String getMiniName() {
        return miniName;
    }

    public String getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 小程序名称
     */
    private String miniName;

    public String getView_v2() {
        return view_v2;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public void setMessageNotificationId(String messageNotificationId) {
        this.messageNotificationId = messageNotificationId;
    }

    public void setMiniName(String miniName) {
        this.miniName = miniName;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setView_v2(String view_v2) {
        this.view_v2 = view_v2;
    }
}

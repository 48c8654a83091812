/*
 * Plain data holder grouping a chapter id, an expiry time, poster cover and share URLs, an
 * unlockChapter string and a list of AssistanceUsersBean entries. Getters return the stored
 * references unchanged; unset references stay null and numbers stay 0.
 */
package com.dallatec.comic.ui.read.bean;

import com.dallatec.comic.ui.details.bean.AssistanceUsersBean;

import java.util.ArrayList;

public class ActivityFissionChapterBean {
    /**
     * No unit or epoch is fixed in this class; the value is stored and returned as given.
     */
    private long expiresTime;
    private String unlockChapter;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances.
     */
    private ArrayList<AssistanceUsersBean> assistanceUsers;
    private String posterCoverUrl;
    private String shareUrl;
    private int chapterId;

    public ArrayList<AssistanceUsersBean> getAssistanceUsers() {
        return assistanceUsers;
    }

    public int getChapterId() {
        return chapterId;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public String getPosterCoverUrl() {
        return posterCoverUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getUnlockChapter() {
        return unlockChapter;
    }

    public void setAssistanceUsers(ArrayList<AssistanceUsersBean> assistanceUsers) {
        this.assistanceUsers = assistanceUsers;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setPosterCoverUrl(String posterCoverUrl) {
        this.posterCoverUrl = posterCoverUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUnlockChapter(String unlockChapter) {
        this.unlockChapter = unlockChapter;
    }
}

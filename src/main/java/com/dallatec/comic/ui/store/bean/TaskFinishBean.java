/*
 * Holds a mission id with title and content text behind plain getters and setters. The strings
 * start null and the id zero until they are set.
 */
package com.dallatec.comic.ui.store.bean;

public class TaskFinishBean {

    private String content;
    private int missionId;
    private String title;

    public String getContent() {
        return content;
    }

    public int getMissionId() {
        return missionId;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMissionId(int missionId) {
        this.missionId = missionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

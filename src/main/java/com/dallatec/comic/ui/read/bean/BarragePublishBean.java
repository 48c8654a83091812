/*
 * Holds the result of publishing a barrage, with fields named after the JSON keys in the sample
 * comment above the class.
 */
package com.dallatec.comic.ui.read.bean;

//        "id": 0,
//        "content": "string",
//        "color": "string",
//        "publishTime": 0,
//        "imageUrls": [],
//        "accountsMedals": []

public class BarragePublishBean {
    private int id;
    private String content;
    private String color;
    private long publishTime;
    /**
     * Typed as Object, so Gson maps a JSON array here to a generic list of parsed values rather
     * than a typed list; callers must cast what they read.
     */
    private Object imageUrls;
    private Object accountsMedals;

    public Object getAccountsMedals() {
        return accountsMedals;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public Object getImageUrls() {
        return imageUrls;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setAccountsMedals(Object accountsMedals) {
        this.accountsMedals = accountsMedals;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrls(Object imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }
}

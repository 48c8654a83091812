/*
 * Holds one daily gift entry: the comic's id and name, recommendation text, a WebP cover URL, how
 * many reading cards it grants, and whether the user has claimed it. DayWelfareAdapter reads it
 * for TODAY rows. It is Serializable so the ArrayList inside DayWelfareBean.DayGiftsBean can be
 * serialized when that bean is handed to a fragment.
 */
package com.dallatec.comic.ui.home.mine.daywelfare.bean;

import java.io.Serializable;

public class DayGiftsItemBean implements Serializable{

    private int id;
    private int comicId;
    private String comicName;
    private String recommend;
    private String iconUrlWebp;
    /**
     * Shown through a %s format, so any int, including 0 or a negative, prints as is.
     */
    private int cardCount;
    /**
     * When true, the row's button switches from the claim style to the read style.
     */
    private boolean received;

    public int getCardCount() {
        return cardCount;
    }

    public int getComicId() {
        return comicId;
    }

    public String getComicName() {
        return comicName;
    }


    public String getIconUrlWebp() {
        return iconUrlWebp;
    }

    public int getId() {
        return id;
    }

    public String getRecommend() {
        return recommend;
    }

    public boolean isReceived() {
        return received;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public void setComicId(int comicId) {
        this.comicId = comicId;
    }

    public void setComicName(String comicName) {
        this.comicName = comicName;
    }

    public void setIconUrlWebp(String iconUrlWebp) {
        this.iconUrlWebp = iconUrlWebp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
}

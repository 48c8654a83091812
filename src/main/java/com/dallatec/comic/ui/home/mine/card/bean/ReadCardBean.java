/*
 * Carries one row of the read-card list and tells the multi-type adapter which layout to use. A
 * row is either a real card (name, status, expiry, count, and an optional comic id and cover) or a
 * synthetic row whose type marks it as the empty notice or the recommendation footer; the footer
 * row carries listRecommend.
 */
package com.dallatec.comic.ui.home.mine.card.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ReadCardBean implements MultiItemEntity {

    /**
     * Item-type codes returned by getItemType and mapped to layouts in ReadCardAdapter; only 3 and
     * 4 are ever taken straight from the type field.
     */
    public static final int NORMAL_READ_CARD = 1;
    public static final int DIRECTIONAL_READ_CARD = 2;
    public static final int NORMAL_EMPTY = 3;
    public static final int RECOMMEND_ITEM = 4;

    private int comicId;
    private String status;
    /**
     * Timestamp that the adapter passes as text to DateUtils for the expiry line.
     */
    private long expireTime;
    private String coverUrl;
    private String name;
    private int count;
    private int type;//3空，4推荐

    private List<ReadCardAllBean.ComicItemBean> listRecommend;

    public int getComicId() {
        return comicId;
    }

    public int getCount() {
        return count;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * The type field wins when it is 3 or 4. Any other type, such as the default 0, falls through
     * to comicId: 0 gives NORMAL_READ_CARD (1), and any nonzero id, say 57, gives
     * DIRECTIONAL_READ_CARD (2).
     */
    @Override
    public int getItemType() {
        return (getType() == NORMAL_EMPTY || getType() == RECOMMEND_ITEM) ? getType() : (getComicId() == 0 ? NORMAL_READ_CARD : DIRECTIONAL_READ_CARD);
    }

    public List<ReadCardAllBean.ComicItemBean> getListRecommend() {
        return listRecommend;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setComicId(int comicId) {
        this.comicId = comicId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setListRecommend(List<ReadCardAllBean.ComicItemBean> listRecommend) {
        this.listRecommend = listRecommend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}

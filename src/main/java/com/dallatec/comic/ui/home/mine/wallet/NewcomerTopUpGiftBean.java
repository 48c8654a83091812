/*
 * Holds the details of a gift offered on a newcomer's first top-up. These are the coin and money
 * amounts, the product and its id, how many read cards come with it, and the title, explanation,
 * label and gift texts to display. It is reached through NewWalletBean.getNewcomerTopUpGift and
 * has only plain getters and setters.
 */
package com.dallatec.comic.ui.home.mine.wallet;

public class NewcomerTopUpGiftBean {
    private int bi;//漫币
    private String explain;//说明
    /**
     * Number of read cards added on the first top-up, kept separate from the readCardGift text
     * that describes them.
     */
    private int firstGiveReadCardCount;//首充赠送的阅读卡数量
    private String mark;//标识文案
    private int money;//钱
    private String product;//商品
    /**
     * Identifier of the product, kept apart from the product text above it.
     */
    private String productId;//商品id
    private String readCardGift;//赠送阅读卡说明
    private String title;//标题

    public int getBi() {
        return bi;
    }

    public String getExplain() {
        return explain;
    }

    public int getFirstGiveReadCardCount() {
        return firstGiveReadCardCount;
    }

    public String getMark() {
        return mark;
    }

    public int getMoney() {
        return money;
    }

    public String getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public String getReadCardGift() {
        return readCardGift;
    }

    public String getTitle() {
        return title;
    }

    public void setBi(int bi) {
        this.bi = bi;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setFirstGiveReadCardCount(int firstGiveReadCardCount) {
        this.firstGiveReadCardCount = firstGiveReadCardCount;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReadCardGift(String readCardGift) {
        this.readCardGift = readCardGift;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds what a redeemed gift code grants: an amount, an integer object type and remarks, read
 * through getters.
 */
package com.dallatec.comic.ui.home.mine.gift.bean;

/**
 * 兑换码兑换到的奖励
 */
public class GiftExchangeBean {
    private int amount;
    private int objectType;
    private String remarks;

    public int getAmount() {
        return amount;
    }

    public int getObjectType() {
        return objectType;
    }

    public String getRemarks() {
        return remarks;
    }
}

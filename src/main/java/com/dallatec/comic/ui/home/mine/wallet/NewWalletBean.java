/*
 * Holds the wallet data returned by the presenter: the coin balance, the top banner address,
 * whether the user is still on a first top-up, ticket and read-card counts, a newcomer gift offer
 * and the list of recharge products. NewWalletActivity reads the balance, banner, first top-up
 * flag and products when it fills the screen.
 */
package com.dallatec.comic.ui.home.mine.wallet;

import com.dallatec.comic.ui.read.bean.ProductsBean;

import java.util.List;

public class NewWalletBean {
    /**
     * Whole coins; the activity shows the value as is, with no unit conversion.
     */
    private int balance;
    private String banner;//充值界面顶部banner
    private boolean firstTopUp;
    private int monthlyTicketCount;//月票数量
    private NewcomerTopUpGiftBean newcomerTopUpGift;
    /**
     * Each item carries its own selection flag, which the wallet grid toggles when a cell is
     * tapped.
     */
    private List<ProductsBean> products;
    private int readCardTicketCount;//阅读卡数量

    public int getBalance() {
        return balance;
    }

    public String getBanner() {
        return banner;
    }

    public int getMonthlyTicketCount() {
        return monthlyTicketCount;
    }

    public NewcomerTopUpGiftBean getNewcomerTopUpGift() {
        return newcomerTopUpGift;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public int getReadCardTicketCount() {
        return readCardTicketCount;
    }

    public boolean isFirstTopUp() {
        return firstTopUp;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setFirstTopUp(boolean firstTopUp) {
        this.firstTopUp = firstTopUp;
    }

    public void setMonthlyTicketCount(int monthlyTicketCount) {
        this.monthlyTicketCount = monthlyTicketCount;
    }

    public void setNewcomerTopUpGift(NewcomerTopUpGiftBean newcomerTopUpGift) {
        this.newcomerTopUpGift = newcomerTopUpGift;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public void setReadCardTicketCount(int readCardTicketCount) {
        this.readCardTicketCount = readCardTicketCount;
    }
}

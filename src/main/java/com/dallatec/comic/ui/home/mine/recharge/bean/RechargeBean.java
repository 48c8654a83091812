/*
 * Holds account figures and a product list as plain private fields with getters and setters, with
 * no checks or derived values.
 */
package com.dallatec.comic.ui.home.mine.recharge.bean;

import com.dallatec.comic.ui.read.bean.ProductsBean;

import java.util.List;

public class RechargeBean {

    private int balance;
    private int monthlyTicketCount;
    /**
     * setProducts stores the caller's list itself and getProducts returns that same reference, so
     * changes made through either side show in both.
     */
    private List<ProductsBean> products;
    private int readCardTicketCount;

    public int getBalance() {
        return balance;
    }

    public int getMonthlyTicketCount() {
        return monthlyTicketCount;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public int getReadCardTicketCount() {
        return readCardTicketCount;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setMonthlyTicketCount(int monthlyTicketCount) {
        this.monthlyTicketCount = monthlyTicketCount;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public void setReadCardTicketCount(int readCardTicketCount) {
        this.readCardTicketCount = readCardTicketCount;
    }
}

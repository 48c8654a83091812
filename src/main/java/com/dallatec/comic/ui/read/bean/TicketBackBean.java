/*
 * Holds five values (balance, buy amount, two ticket counts and a product string), each behind a
 * plain getter and setter with no validation. Int fields default to 0 and product to null when
 * never set, so a zero cannot be told apart from an absent value.
 */
package com.dallatec.comic.ui.read.bean;

/**
 * 描述: 门票返回
 */

public class TicketBackBean {

    private int balance;
    private int buyAmount;
    private int monthlyTicketCount;
    private String product;
    /**
     * Kept separate from monthlyTicketCount; nothing in the class relates the two values.
     */
    private int voteMonthlyTicketCount;

    public int getBalance() {
        return balance;
    }

    public int getBuyAmount() {
        return buyAmount;
    }

    public int getMonthlyTicketCount() {
        return monthlyTicketCount;
    }

    public String getProduct() {
        return product;
    }

    public int getVoteMonthlyTicketCount() {
        return voteMonthlyTicketCount;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBuyAmount(int buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setMonthlyTicketCount(int monthlyTicketCount) {
        this.monthlyTicketCount = monthlyTicketCount;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setVoteMonthlyTicketCount(int voteMonthlyTicketCount) {
        this.voteMonthlyTicketCount = voteMonthlyTicketCount;
    }
}

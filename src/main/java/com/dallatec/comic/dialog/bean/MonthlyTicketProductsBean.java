/*
 * Holds four string fields, amount, bi, discount and name, each behind a plain getter and setter
 * with no validation or conversion. Because amount and discount are strings, any numeric use
 * requires the caller to parse them.
 */
package com.dallatec.comic.dialog.bean;

public class MonthlyTicketProductsBean {

    private String amount;
    private String bi;
    private String discount;
    private String name;

    public String getAmount() {
        return amount;
    }

    public String getBi() {
        return bi;
    }

    public String getDiscount() {
        return discount;
    }

    public String getName() {
        return name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBi(String bi) {
        this.bi = bi;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setName(String name) {
        this.name = name;
    }
}

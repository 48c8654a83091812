package com.dallatec.comic.dialog.bean;

/**
 * One vote option of the vote_monthly_tickets config. amount is a String because
 * MonthlyTicketView reads it back from a view tag as a String.
 */
public class VoteMonthlyTicketsBean {
    private String amount;
    private String name;

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }
}

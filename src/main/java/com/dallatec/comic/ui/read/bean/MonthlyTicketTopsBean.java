/*
 * Holds one entry of the ticket ranking: a user's id, avatar link and ticket count. compareTo
 * makes the natural order descending by count, so sorting a list of these puts the largest count
 * first.
 */
package com.dallatec.comic.ui.read.bean;

import android.support.annotation.NonNull;

public class MonthlyTicketTopsBean implements Comparable<MonthlyTicketTopsBean> {
    private String iconUrl;
    private long userId;
    private int monthlyTicketCount;

    public MonthlyTicketTopsBean(String iconUrl, long userId, int monthlyTicketCount) {
        this.iconUrl = iconUrl;
        this.userId = userId;
        this.monthlyTicketCount = monthlyTicketCount;
    }

    public int getMonthlyTicketCount() {
        return monthlyTicketCount;
    }

    public void setMonthlyTicketCount(int monthlyTicketCount) {
        this.monthlyTicketCount = monthlyTicketCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int compareTo(@NonNull MonthlyTicketTopsBean monthlyTicketTopsBean) {
        // Subtracts this count from the other's. With this at 5 and the other at 8 it returns 3,
        // placing this entry after the other. Equal counts return 0, so ties are not broken by
        // userId.
        return monthlyTicketTopsBean.getMonthlyTicketCount() - this.monthlyTicketCount;
    }
}

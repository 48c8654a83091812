/*
 * Result of a channel claim: a description text and a ticketCount, read-only.
 */
package com.dallatec.comic.ui.home.city.bean;

/**
 * 渠道专属活动领取结果
 */
public class ExclusiveBean {
    private String description;
    private int ticketCount;

    public String getDescription() {
        return description;
    }

    public int getTicketCount() {
        return ticketCount;
    }
}

/*
 * Holds a description and a ticket count, both as strings. The count is never parsed here, so any
 * text is stored and returned as is.
 */
package com.dallatec.comic.ui.welfare.bean;

public class NewComerBean {

    private String description;
    private String ticketCount;

    public String getDescription() {
        return description;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }
}

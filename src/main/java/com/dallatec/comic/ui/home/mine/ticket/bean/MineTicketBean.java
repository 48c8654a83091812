/*
 * Holds one page of ticket records with its paging data: the page and total counts, flags for
 * whether a next or previous page exists, and the page's rows as TicketItemBean items. Fields are
 * set only through setters, and getList returns null until setList is called.
 */
package com.dallatec.comic.ui.home.mine.ticket.bean;

import java.util.List;

public class MineTicketBean {
    private int pageCount;
    private int totalCount;
    private boolean haveNext;
    private boolean havePre;
    private List<TicketItemBean> list;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isHaveNext() {
        return haveNext;
    }

    public void setHaveNext(boolean haveNext) {
        this.haveNext = haveNext;
    }

    public boolean isHavePre() {
        return havePre;
    }

    public void setHavePre(boolean havePre) {
        this.havePre = havePre;
    }

    public List<TicketItemBean> getList() {
        return list;
    }

    public void setList(List<TicketItemBean> list) {
        this.list = list;
    }

    /**
     * One ticket record, with amount, time and title all kept as strings; nothing here parses them
     * as numbers or dates.
     */
    public static class TicketItemBean {
        private String amount;
        private String time;
        private String title;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

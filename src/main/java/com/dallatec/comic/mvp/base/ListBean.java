/*
 * One page of list data with flags for neighbouring pages and page and item counts; fields keep
 * defaults and list may be null.
 */
package com.dallatec.comic.mvp.base;

import java.util.List;

public class ListBean<T> {

    /**
     * Defaults to false when unset, which reads as no further page.
     */
    private boolean haveNext;

    private List<T> list;

    private boolean havePre;

    private int pageCount;

    private int totalCount;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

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
}

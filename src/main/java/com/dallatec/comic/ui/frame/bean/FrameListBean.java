/*
 * Holds one page of frame items with its paging data: whether later or earlier pages exist, the
 * page count and the total item count. Its list holds the items for the frame adapter and stays
 * null until set.
 */
package com.dallatec.comic.ui.frame.bean;

import java.util.List;

public class FrameListBean {

    private boolean haveNext;
    private boolean havePre;
    private int pageCount;
    private int totalCount;
    private List<PhoneFrameBean> list;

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

    public List<PhoneFrameBean> getList() {
        return list;
    }

    public void setList(List<PhoneFrameBean> list) {
        this.list = list;
    }

}

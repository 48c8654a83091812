/*
 * Holds the daily-welfare screen data. It has a page of daily gifts, a page of welfare activities,
 * a WebP advert icon URL and a top-up banner. Both inner page types carry the same paging fields:
 * page count, total count, and whether earlier and later pages exist. Only the gift page is
 * Serializable, since it alone is passed into DayWelfareFragment.
 */
package com.dallatec.comic.ui.home.mine.daywelfare.bean;

import com.dallatec.comic.ui.home.mine.bean.TopUpBannerBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DayWelfareBean {

    /**
     * The first three fields have only getters here. Within this class only topUpBanner can be
     * replaced after construction.
     */
    private DayGiftsBean dayGifts;
    private WelfareBean welfare;
    private String advertIconUrlWebp;
    private TopUpBannerBean topUpBanner;

    public String getAdvertIconUrlWebp() {
        return advertIconUrlWebp;
    }

    public DayGiftsBean getDayGifts() {
        return dayGifts;
    }
    public TopUpBannerBean getTopUpBanner() {
        return topUpBanner;
    }

    public WelfareBean getWelfare() {
        return welfare;
    }

    public void setTopUpBanner(TopUpBannerBean topUpBanner) {
        this.topUpBanner = topUpBanner;
    }

    /**
     * Serializable so DayWelfareVPAdapter can pass it to DayWelfareFragment.newInstance. Every
     * field must therefore stay serializable too, which is why list is declared as ArrayList and
     * DayGiftsItemBean implements Serializable.
     */
    public static class DayGiftsBean implements Serializable {

        private int pageCount;
        private int totalCount;
        private boolean havePre;
        private boolean haveNext;
        /**
         * Declared as the concrete ArrayList because the List interface is not Serializable. A
         * setter given an ArrayList keeps that guarantee at compile time.
         */
        private ArrayList<DayGiftsItemBean> list;

        public int getPageCount() {
            return pageCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * haveNext and havePre report whether another page lies after or before this one. They are
         * separate from the numeric counts, and nothing here keeps the two in step.
         */
        public boolean isHaveNext() {
            return haveNext;
        }

        public boolean isHavePre() {
            return havePre;
        }

        public ArrayList<DayGiftsItemBean> getList() {
            return list;
        }

        public void setHaveNext(boolean haveNext) {
            this.haveNext = haveNext;
        }

        public void setHavePre(boolean havePre) {
            this.havePre = havePre;
        }

        public void setList(ArrayList<DayGiftsItemBean> list) {
            this.list = list;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }

    /**
     * Same paging shape as DayGiftsBean, but not Serializable and typed with a plain List. It
     * cannot be placed in a fragment argument the way the gift page is.
     */
    public static class WelfareBean {

        private int pageCount;
        private int totalCount;
        private boolean havePre;
        private boolean haveNext;
        private List<WelfareItemBean> list;

        public int getPageCount() {
            return pageCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public boolean isHaveNext() {
            return haveNext;
        }

        public boolean isHavePre() {
            return havePre;
        }

        public List<WelfareItemBean> getList() {
            return list;
        }

        public void setHaveNext(boolean haveNext) {
            this.haveNext = haveNext;
        }

        public void setHavePre(boolean havePre) {
            this.havePre = havePre;
        }

        public void setList(List<WelfareItemBean> list) {
            this.list = list;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}

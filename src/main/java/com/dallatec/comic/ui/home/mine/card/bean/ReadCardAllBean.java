/*
 * Holds one read-card response: a list of recommended comics and a page of read cards with its
 * paging data. ReadCardBean carries ComicItemBean lists as its recommendations, and
 * ReadCardFooterAdapter shows their name, tag and WebP cover. TicketItemBean's list is made of
 * ReadCardBean rows. Both nested classes are plain getter and setter holders with no checks, so
 * any field can be null or zero.
 */
package com.dallatec.comic.ui.home.mine.card.bean;

import java.util.List;

public class ReadCardAllBean {

    /**
     * Starts null and stays so until setComicItem is called.
     */
    private List<ComicItemBean> comicItem;
    /**
     * The page of read cards; its list elements are the ReadCardBean rows that ReadCardAdapter
     * renders.
     */
    private TicketItemBean ticketItem;

    public List<ComicItemBean> getComicItem() {
        return comicItem;
    }

    public TicketItemBean getTicketItem() {
        return ticketItem;
    }

    public void setComicItem(List<ComicItemBean> comicItem) {
        this.comicItem = comicItem;
    }

    public void setTicketItem(TicketItemBean ticketItem) {
        this.ticketItem = ticketItem;
    }

    /**
     * One recommended comic. The footer grid reads name, recommendTag and verticalCoverWebpUrl,
     * and ReadCardAdapter's click handler reads id to open the details screen; verticalCoverUrl is
     * not read by the adapters here.
     */
    public static class ComicItemBean {

        private int id;
        private String name;
        private String recommendTag;
        private String verticalCoverUrl;
        private String verticalCoverWebpUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRecommendTag() {
            return recommendTag;
        }

        public String getVerticalCoverUrl() {
            return verticalCoverUrl;
        }

        public String getVerticalCoverWebpUrl() {
            return verticalCoverWebpUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommendTag(String recommendTag) {
            this.recommendTag = recommendTag;
        }

        public void setVerticalCoverUrl(String verticalCoverUrl) {
            this.verticalCoverUrl = verticalCoverUrl;
        }

        public void setVerticalCoverWebpUrl(String verticalCoverWebpUrl) {
            this.verticalCoverWebpUrl = verticalCoverWebpUrl;
        }
    }

    /**
     * One page of read cards. haveNext and havePre flag the neighbouring pages, while pageCount
     * and totalCount carry the totals; none of them is checked against the size of the list.
     */
    public static class TicketItemBean {
        private List<ReadCardBean> list;
        private int pageCount;
        private int totalCount;
        private boolean haveNext;
        private boolean havePre;

        public List<ReadCardBean> getList() {
            return list;
        }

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

        public void setHaveNext(boolean haveNext) {
            this.haveNext = haveNext;
        }

        public void setHavePre(boolean havePre) {
            this.havePre = havePre;
        }

        public void setList(List<ReadCardBean> list) {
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

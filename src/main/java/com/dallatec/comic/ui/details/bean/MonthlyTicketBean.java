/*
 * Holds the data of the monthly ticket screen for one comic. It covers the user's balance and
 * ticket count, the comic's own rank, the ranked voter list, the user's own standing and the
 * products on offer. Only getters exist, no setters. None of its nested types is Serializable,
 * unlike those of ComicDetailsBean.
 */
package com.dallatec.comic.ui.details.bean;

import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;
import com.dallatec.comic.ui.read.bean.ProductsBean;

import java.util.List;

public class MonthlyTicketBean {
    private int balance;
    /**
     * Typed as the nested MonthlyTicketBean.ComicBean declared below.
     */
    private ComicBean comic;
    private boolean firstTopUp;
    private List<ListBean> list;
    private MeBean me;
    private int monthlyTicketCount;
    /**
     * Uses the read package's ProductsBean type for the products on offer.
     */
    private List<ProductsBean> products;

    public int getBalance() {
        return balance;
    }

    public ComicBean getComic() {
        return comic;
    }

    public boolean isFirstTopUp() {
        return firstTopUp;
    }

    public List<ListBean> getList() {
        return list;
    }

    public MeBean getMe() {
        return me;
    }

    public int getMonthlyTicketCount() {
        return monthlyTicketCount;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ComicBean {
        private String coverUrl;
        /**
         * differCount is passed through as sent; this class does not work it out from the ticket
         * counts.
         */
        private int differCount;
        private int monthlyTicketCount;
        private String name;
        private int ranking;

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getDifferCount() {
            return differCount;
        }

        public int getMonthlyTicketCount() {
            return monthlyTicketCount;
        }

        public String getName() {
            return name;
        }

        public int getRanking() {
            return ranking;
        }
    }

    public static class ListBean {
        private String iconUrl;
        /**
         * A voter id is a long here, while the ids in ComicDetailsBean are int.
         */
        private long id;
        private int monthlyTicketCount;
        private String name;
        private int ranking;
        /**
         * This voter's icon frame, typed with UserIconFrame from the mine package.
         */
        private UserIconFrame userIconDecorations;

        public String getIconUrl() {
            return iconUrl;
        }

        public long getId() {
            return id;
        }

        public int getMonthlyTicketCount() {
            return monthlyTicketCount;
        }

        public String getName() {
            return name;
        }

        public int getRanking() {
            return ranking;
        }

        public UserIconFrame getUserIconDecorations() {
            return userIconDecorations;
        }
    }

    public static class MeBean {
        private int monthlyTicketCount;
        /**
         * ranking is a String here but an int in ComicBean and ListBean, so it is kept as text.
         */
        private String ranking;

        public int getMonthlyTicketCount() {
            return monthlyTicketCount;
        }

        public String getRanking() {
            return ranking;
        }
    }
}

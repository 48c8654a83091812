/*
 * Holds one page of recommend-wall posts in list, with haveNext for paging. Each ItemBean is
 * filled once; only praiseCountStr, praised and shareCountStr have setters, so those are the parts
 * a screen can change on a post in place, while the id, channel code, texts, URLs and user stay as
 * received.
 */
package com.dallatec.comic.ui.home.city.bean;

import com.dallatec.comic.ui.init.bean.UserBean;

import java.util.List;

public class AnliBean {
    /**
     * Null rather than empty when never set, since there is no initializer or setter.
     */
    private List<ItemBean> list;
    private boolean haveNext;

    public List<ItemBean> getList() {
        return list;
    }

    public boolean isHaveNext() {
        return haveNext;
    }

    /**
     * One recommend-wall post. The count strings are shown as they are and bumped locally.
     */
    public static class ItemBean {
        private String channelCode;
        private String iconUrlWebp;
        private int id;
        /**
         * A String, so any arithmetic on the count has to parse it first and write a new string
         * back.
         */
        private String praiseCountStr;
        /**
         * Kept apart from praiseCountStr: setting one leaves the other as it was, so both must be
         * updated together.
         */
        private boolean praised;
        private String shareCountStr;
        private String shareIconUrl;
        /**
         * shareUrl and shareIconUrl have no setters; after a share only shareCountStr can change.
         */
        private String shareUrl;
        private String summary;
        private String title;
        private UserBean user;

        public String getChannelCode() {
            return channelCode;
        }

        public String getIconUrlWebp() {
            return iconUrlWebp;
        }

        public int getId() {
            return id;
        }

        public String getPraiseCountStr() {
            return praiseCountStr;
        }

        public void setPraiseCountStr(String praiseCountStr) {
            this.praiseCountStr = praiseCountStr;
        }

        public boolean isPraised() {
            return praised;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        public String getShareCountStr() {
            return shareCountStr;
        }

        public void setShareCountStr(String shareCountStr) {
            this.shareCountStr = shareCountStr;
        }

        public String getShareIconUrl() {
            return shareIconUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public UserBean getUser() {
            return user;
        }
    }
}

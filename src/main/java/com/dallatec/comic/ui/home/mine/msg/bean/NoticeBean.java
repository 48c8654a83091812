/*
 * Holds one page of notices: list gives the entries and haveNext tells whether another page can be
 * requested. Each entry is read-only except unread, which setUnread changes so a caller can mark
 * that entry as read locally.
 */
package com.dallatec.comic.ui.home.mine.msg.bean;

import com.dallatec.comic.ui.init.bean.JumpExtrasBean;

import java.util.List;

public class NoticeBean {
    private List<ListBean> list;
    private boolean haveNext;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * False means this page is the last one.
     */
    public boolean isHaveNext() {
        return haveNext;
    }

    /**
     * sendTime is in epoch milliseconds.
     */
    public static class ListBean {
        private String content;
        private String iconUrl;
        private int id;
        private String imgUrl;
        private JumpExtrasBean jumpExtras;
        private long sendTime;
        private String title;
        private boolean unread;

        public String getContent() {
            return content;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public JumpExtrasBean getJumpExtras() {
            return jumpExtras;
        }

        public long getSendTime() {
            return sendTime;
        }

        public String getTitle() {
            return title;
        }

        public boolean isUnread() {
            return unread;
        }

        /**
         * Changes only this in-memory entry; nothing in this holder reports the change anywhere
         * else.
         */
        public void setUnread(boolean unread) {
            this.unread = unread;
        }
    }
}

/*
 * One page of replies with the same paging fields as CommentBean.CommentsBean. Its ListBean items
 * join the reply fields (author, target user, content, time) with praise state. Items hold no
 * nested replies, and no getter here changes content.
 */
package com.dallatec.comic.ui.comment.bean;

import android.text.TextUtils;

import com.dallatec.comic.ui.init.bean.UserBean;

import java.util.List;

public class ReplyBean {

    /**
     * pageCount, totalCount, havePre and haveNext are returned exactly as set; no value is worked
     * out from the list.
     */
    private int pageCount;
    private int totalCount;
    private boolean havePre;
    private boolean haveNext;
    private List<ListBean> list;

    public boolean isHavePre() {
        return havePre;
    }

    public boolean isHaveNext() {
        return haveNext;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setHavePre(boolean havePre) {
        this.havePre = havePre;
    }

    public void setHaveNext(boolean haveNext) {
        this.haveNext = haveNext;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * A reply row. toUser is the user being answered, and praised and praiseCount carry praise
     * state the way they do on a comment row.
     */
    public static class ListBean {

        private String color;
        private String content;
        private int id;
        private long publishTime;
        private UserBean toUser;
        private UserBean user;
        private boolean praised;
        private int praiseCount;

        /**
         * A null or empty color returns "#333333", so callers always get a non-empty string.
         */
        public String getColor() {
            return TextUtils.isEmpty(color) ? "#333333" : color;
        }

        /**
         * Returns the raw text. Unlike CommentBean's ListBean, no prefix is joined to it.
         */
        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public UserBean getToUser() {
            return toUser;
        }

        public UserBean getUser() {
            return user;
        }

        public boolean isPraised() {
            return praised;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setToUser(UserBean toUser) {
            this.toUser = toUser;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }


    }
}

/*
 * A reply preview attached to one comment: a count plus a list of ListBeanX items. Each item names
 * its author and the user it answers. CommentFragment swaps the whole object onto a comment after
 * a reply is deleted.
 */
package com.dallatec.comic.ui.comment.bean;

import android.text.TextUtils;

import com.dallatec.comic.ui.init.bean.UserBean;

import java.util.List;

public class RepliesBean {

    /**
     * Stored on its own, with no check that it matches the list size.
     */
    private int count;
    private List<ListBeanX> list;

    public int getCount() {
        return count;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX {

        private String color;
        private String content;
        private int id;
        private long publishTime;
        /**
         * The user this reply answers, separate from user, who wrote it.
         */
        private UserBean toUser;
        private UserBean user;

        /**
         * An empty or null color falls back to "#333333", so this never returns null.
         */
        public String getColor() {
            return TextUtils.isEmpty(color) ? "#333333" : color;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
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

        public void setColor(String color) {
            this.color = color;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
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

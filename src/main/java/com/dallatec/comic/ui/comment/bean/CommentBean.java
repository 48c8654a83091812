/*
 * Model objects for one fetched page of comments. CommentBean holds a list of hot comment ids, a
 * total count and a CommentsBean page. That page holds paging flags and ListBean items, and each
 * item carries a RepliesBean preview of its replies. CommentFragment reads the ListBean items
 * through its adapter and changes praise state on them in place. Two getters compute their result
 * instead of returning the field as stored.
 */
package com.dallatec.comic.ui.comment.bean;

import android.text.TextUtils;

import com.dallatec.comic.ui.init.bean.UserBean;

import java.util.List;

public class CommentBean {

    private List<Integer> hotCommentIds;
    private CommentsBean comments;
    /**
     * Kept apart from CommentsBean.totalCount, and nothing here keeps the two equal.
     */
    private int totalCount;

    public CommentsBean getComments() {
        return comments;
    }

    public List<Integer> getHotCommentIds() {
        return hotCommentIds;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setComments(CommentsBean comments) {
        this.comments = comments;
    }

    public void setHotCommentIds(List<Integer> hotCommentIds) {
        this.hotCommentIds = hotCommentIds;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One page of top-level comments. pageCount, totalCount and the havePre and haveNext flags are
     * stored as given; none is worked out from the list.
     */
    public static class CommentsBean {

        private int pageCount;
        private int totalCount;
        private List<ListBean> list;
        private boolean havePre;
        private boolean haveNext;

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
         * One top-level comment row. praised and praiseCount change locally when the user taps
         * praise in CommentFragment, and replies is replaced whole after a reply is deleted.
         */
        public static class ListBean {

            private String color;
            private String content;
            private int id;
            private int praiseCount;
            private long publishTime;
            private UserBean user;
            /**
             * Once this is true, CommentFragment ignores further praise taps on the row, so each
             * row can be praised at most once locally.
             */
            private boolean praised;
            private RepliesBean replies;
            /**
             * May be null. The long-click handler in CommentFragment counts a null list as 0
             * images.
             */
            private List<String> imageUrls;
            private String comicComment;
            private String source;

            /**
             * Never returns null or an empty string: a null or empty color gives "#333333", and
             * any other value is returned as is.
             */
            public String getColor() {
                return TextUtils.isEmpty(color) ? "#333333" : color;
            }

            /**
             * An empty or null comicComment returns content unchanged. Otherwise comicComment is
             * put before it with one space, so "Ch.3" and "great" give "Ch.3 great". The
             * long-press dialog receives this joined text.
             */
            public String getContent() {
                return TextUtils.isEmpty(comicComment) ? content : comicComment + " " + content;
            }

            public int getId() {
                return id;
            }

            public List<String> getImageUrls() {
                return imageUrls;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public RepliesBean getReplies() {
                return replies;
            }

            public String getSource() {
                return source;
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

            public void setImageUrls(List<String> imageUrls) {
                this.imageUrls = imageUrls;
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

            public void setReplies(RepliesBean replies) {
                this.replies = replies;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }
        }
    }
}

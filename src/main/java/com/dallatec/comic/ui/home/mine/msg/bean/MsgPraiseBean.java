package com.dallatec.comic.ui.home.mine.msg.bean;

import android.text.TextUtils;

import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;
import com.dallatec.comic.ui.init.bean.UserBean;

/**
 * 类描述：消息_对我的赞
 */

public class MsgPraiseBean {

    /**
     * The user who liked the content. This user supplies the avatar, frame and name, not
     * reply.user.
     */
    private PraiseUserBean praiseUser;
    /**
     * The liked comment or barrage itself, with its comic and optional chapter.
     */
    private ReplyBean reply;
    private boolean unread;

    public PraiseUserBean getPraiseUser() {
        return praiseUser;
    }

    public ReplyBean getReply() {
        return reply;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setPraiseUser(PraiseUserBean praiseUser) {
        this.praiseUser = praiseUser;
    }

    public void setReply(ReplyBean reply) {
        this.reply = reply;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /**
     * The liker's profile. A null userIconDecorations means no avatar frame is shown.
     */
    public static class PraiseUserBean {

        private String iconUrl;
        private String iconWebpUrl;
        private Object signature;
        private String name;
        private int id;
        private UserIconFrame userIconDecorations;

        public UserIconFrame getUserIconDecorations() {
            return userIconDecorations;
        }

        public void setUserIconDecorations(UserIconFrame userIconDecorations) {
            this.userIconDecorations = userIconDecorations;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIconWebpUrl() {
            return iconWebpUrl;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Object getSignature() {
            return signature;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIconWebpUrl(String iconWebpUrl) {
            this.iconWebpUrl = iconWebpUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSignature(Object signature) {
            this.signature = signature;
        }
    }

    /**
     * The liked content. The comic must be set and the chapter may be null. This type is separate
     * from MsgCommentBean.ReplyBean, so a field change must be made in both.
     */
    public static class ReplyBean {

        private String content;
        private UserBean user;
        private int id;
        private String color;
        private int commentId;
        private ChapterBean chapter;
        private ComicBean comic;
        /**
         * Epoch milliseconds, passed to Date in the adapter.
         */
        private long publishTime;

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        /**
         * "BARRAGE" marks a liked barrage; any other value, null included, reads as a comment.
         */
        private String replyType;

        public String getReplyType() {
            return replyType;
        }

        public void setReplyType(String replyType) {
            this.replyType = replyType;
        }

        public ChapterBean getChapter() {
            return chapter;
        }

        /**
         * A null or empty color falls back to "#333333". Any other string passes through and may
         * still fail Color.parseColor, which the adapter catches.
         */
        public String getColor() {
            if (TextUtils.isEmpty(color))
                return "#333333";
            else
                return color;
        }

        public ComicBean getComic() {
            return comic;
        }

        public int getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public UserBean getUser() {
            return user;
        }

        public void setChapter(ChapterBean chapter) {
            this.chapter = chapter;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setComic(ComicBean comic) {
            this.comic = comic;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * When present, its cover and name take the place of the comic cover.
         */
        public static class ChapterBean {

            private String name;
            private int id;
            private String coverUrl;
            private boolean open;
            private String coverWebpUrl;

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getCoverWebpUrl() {
                return coverWebpUrl;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isOpen() {
                return open;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setCoverWebpUrl(String coverWebpUrl) {
                this.coverWebpUrl = coverWebpUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }
        }

        /**
         * When open is false, the off-shelf icon and overlay show on the row.
         */
        public static class ComicBean {

            private String name;
            private int id;
            private String coverUrl;
            private boolean open;
            private String coverWebpUrl;

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getCoverWebpUrl() {
                return coverWebpUrl;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isOpen() {
                return open;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setCoverWebpUrl(String coverWebpUrl) {
                this.coverWebpUrl = coverWebpUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }
        }
    }
}

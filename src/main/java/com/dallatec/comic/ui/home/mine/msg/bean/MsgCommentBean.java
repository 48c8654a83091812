package com.dallatec.comic.ui.home.mine.msg.bean;

import android.text.TextUtils;

import com.dallatec.comic.ui.init.bean.UserBean;

/**
 * 类描述：消息_对我评论的回复
 */

public class MsgCommentBean {

    private int id;

    /**
     * This is the other user's reply, shown as the row's main content.
     */
    private ReplyBean reply;
    /**
     * Drives the unread marker in the list.
     */
    private boolean unread;

    /**
     * This is the current user's comment or barrage that was replied to. The adapter prefixes it
     * with the current user's name.
     */
    private SourceContentBean sourceContent;

    public int getId() {
        return id;
    }

    public ReplyBean getReply() {
        return reply;
    }

    public SourceContentBean getSourceContent() {
        return sourceContent;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReply(ReplyBean reply) {
        this.reply = reply;
    }

    public void setSourceContent(SourceContentBean sourceContent) {
        this.sourceContent = sourceContent;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }



    /**
     * A reply to the current user. Its user supplies the avatar, frame and name.
     */
    public static class ReplyBean {
        private String content;
        private UserBean user;
        private int id;
        private String color;
        private int commentId;
        /**
         * Epoch milliseconds, passed to Date in the adapter.
         */
        private long publishTime;
        private String replyType;

        /**
         * A null or empty color falls back to "#333333". Any other string is returned as is, even
         * if Color.parseColor cannot read it.
         */
        public String getColor() {
            if (TextUtils.isEmpty(color))
                return "#333333";
            else
                return color;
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

        public long getPublishTime() {
            return publishTime;
        }

        public String getReplyType() {
            return replyType;
        }

        public UserBean getUser() {
            return user;
        }

        public void setColor(String color) {
            this.color = color;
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

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setReplyType(String replyType) {
            this.replyType = replyType;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

    }

    /**
     * The original content. The comic must be set, because the adapter reads its name, cover and
     * open flag. The chapter may be null.
     */
    public static class SourceContentBean {
        private String content;

        private ComicBean comic;

        private ChapterBean chapter;
        /**
         * "BARRAGE" marks a barrage; any other value, null included, is treated as a comment.
         */
        private String fromType;

        public ChapterBean getChapter() {
            return chapter;
        }

        public ComicBean getComic() {
            return comic;
        }

        public String getContent() {
            return content;
        }

        public String getFromType() {
            return fromType;
        }

        public void setChapter(ChapterBean chapter) {
            this.chapter = chapter;
        }

        public void setComic(ComicBean comic) {
            this.comic = comic;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFromType(String fromType) {
            this.fromType = fromType;
        }

        /**
         * When present, its cover and name take the place of the comic cover in the row.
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
         * When open is false, the row shows the off-shelf marker.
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

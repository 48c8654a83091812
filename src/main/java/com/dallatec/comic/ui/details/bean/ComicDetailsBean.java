/*
 * Holds the detail data of one comic as received. Nested types cover its author, chapters,
 * characters, pictures, partner, categories, reading position and monthly ticket summary. Apart
 * from the two praise setters on CatalogsBean, no value has a setter, so the data is only read
 * after it is filled.
 */
package com.dallatec.comic.ui.details.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Put into fragment arguments with putSerializable, so it and every nested type are Serializable.
 */
public class ComicDetailsBean implements Serializable {
    private ActivityFissionBean activityFission;
    /**
     * Typed as the nested ComicDetailsBean.AuthorBean declared below, not the commonbean
     * AuthorBean of the same name.
     */
    private AuthorBean author;
    /**
     * Chapter list; each entry carries its own lock, read and praise state.
     */
    private List<CatalogsBean> catalogs;
    /**
     * A count kept as sent, separate from catalogs; it is not derived from the list size here.
     */
    private int chapterCount;
    private boolean collected;
    private List<ComicCommentBean> comments;
    /**
     * The first chapter's id and name are kept apart from the catalog list.
     */
    private int firstChapterId;
    private String firstChapterName;
    private boolean finished;
    /**
     * hotDegree and score are Strings, kept as sent and never parsed into numbers here.
     */
    private String hotDegree;
    private int id;
    private String introduce;
    private List<ComicBean> lastChapterRecommendComic;
    /**
     * The getter returns null when this is unset; no default object is supplied.
     */
    private LastReadingChapterBean lastReadingChapter;
    private MonthlyTicketData monthlyTicketData;
    private String name;
    private PartnerBean partner;
    private List<CharactersIntro> personages;
    private String regular;
    /**
     * Each picture carries only a WebP URL.
     */
    private List<ImageResult> rotationPictures;
    private String score;
    private String shareCoverUrl;
    private String shareUrl;
    /**
     * Typed as the nested SortsBean, which has only a name, not the commonbean SortsBean that also
     * has a background colour.
     */
    private List<SortsBean> sorts;

    public ActivityFissionBean getActivityFission() {
        return activityFission;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public List<CatalogsBean> getCatalogs() {
        return catalogs;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public boolean isCollected() {
        return collected;
    }

    public List<ComicCommentBean> getComments() {
        return comments;
    }

    public int getFirstChapterId() {
        return firstChapterId;
    }

    public String getFirstChapterName() {
        return firstChapterName;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getHotDegree() {
        return hotDegree;
    }

    public int getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<ComicBean> getLastChapterRecommendComic() {
        return lastChapterRecommendComic;
    }

    public LastReadingChapterBean getLastReadingChapter() {
        return lastReadingChapter;
    }

    public MonthlyTicketData getMonthlyTicketData() {
        return monthlyTicketData;
    }

    public String getName() {
        return name;
    }

    public PartnerBean getPartner() {
        return partner;
    }

    public List<CharactersIntro> getPersonages() {
        return personages;
    }

    public String getRegular() {
        return regular;
    }

    public List<ImageResult> getRotationPictures() {
        return rotationPictures;
    }

    public String getScore() {
        return score;
    }

    public String getShareCoverUrl() {
        return shareCoverUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<SortsBean> getSorts() {
        return sorts;
    }

    public static class ActivityFissionBean implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }

    public static class AuthorBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Chapter entry; locked, readStatus and unlockType are raw int codes that the bean passes
     * through without interpreting.
     */
    public static class CatalogsBean implements Serializable {
        private String horizontalCoverWebpUrl;
        private int id;
        private int locked;
        private String name;
        private boolean newest;
        private String praiseCount;
        private boolean praised;
        private String publishTime;
        private int readStatus;
        private int unlockType;

        public String getHorizontalCoverWebpUrl() {
            return horizontalCoverWebpUrl;
        }

        public int getId() {
            return id;
        }

        public int getLocked() {
            return locked;
        }

        public String getName() {
            return name;
        }

        public boolean isNewest() {
            return newest;
        }

        public String getPraiseCount() {
            return praiseCount;
        }

        /**
         * praiseCount and praised are the only fields of the detail data with setters, so a
         * chapter's praise state can be changed on the loaded object.
         */
        public void setPraiseCount(String praiseCount) {
            this.praiseCount = praiseCount;
        }

        public boolean isPraised() {
            return praised;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public int getUnlockType() {
            return unlockType;
        }
    }

    public static class CharactersIntro implements Serializable {
        private String coverWebpUrl;
        private String name;

        public String getCoverWebpUrl() {
            return coverWebpUrl;
        }

        public String getName() {
            return name;
        }
    }

    public static class ImageResult implements Serializable {
        private String webpUrl;

        public String getWebpUrl() {
            return webpUrl;
        }
    }

    /**
     * Position to resume reading; moveBackCount is passed through as received.
     */
    public static class LastReadingChapterBean implements Serializable {
        private int id;
        private int moveBackCount;
        private String name;

        public int getId() {
            return id;
        }

        public int getMoveBackCount() {
            return moveBackCount;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * count is a plain total, and tops holds only icon URLs, in the order received.
     */
    public static class MonthlyTicketData implements Serializable {
        private int count;
        private List<TopsBean> tops;

        public int getCount() {
            return count;
        }

        public List<TopsBean> getTops() {
            return tops;
        }

        public static class TopsBean implements Serializable {
            private String iconUrl;

            public String getIconUrl() {
                return iconUrl;
            }
        }
    }

    public static class PartnerBean implements Serializable {
        private String iconWebpUrl;
        private String name;

        public String getIconWebpUrl() {
            return iconWebpUrl;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Separate from the commonbean SortsBean; this one has no background colour.
     */
    public static class SortsBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}

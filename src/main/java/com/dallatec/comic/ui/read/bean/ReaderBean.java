/*
 * Carries one reader entry: fields named for a chapter, its purchase and ticket state, counts,
 * comments, images, barrage counts and the neighbouring chapters, plus three nested holder types.
 * Every field is private behind a getter and setter that store or return the reference itself,
 * with no checks or copies, so a list handed in or out stays shared with the caller. It implements
 * the adapter library's multi-item interface and reports the same view type for every instance.
 * Fields never set keep Java defaults: null for objects, strings and lists, 0 for ints and false
 * for booleans.
 */
package com.dallatec.comic.ui.read.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ReaderBean implements MultiItemEntity {

    /**
     * Returns the stored reference, which is null until setActivityFission has run.
     */
    public ActivityFissionChapterBean getActivityFission() {
        return activityFission;
    }

    private ActivityFissionChapterBean activityFission;
    /**
     * Boolean flags such as this one read false when never set, so false cannot tell an explicit
     * no from a missing value.
     */
    private boolean autoBuy;
    /**
     * Int counters and amounts read 0 when never set, and nothing keeps them non-negative, since
     * the setters accept any int.
     */
    private int balance;
    private String buyAction;
    private BuyChaptersBean buyChapters;
    private ChapterBuyBean chapter;
    /**
     * String fields such as this one return null when unset, and nothing trims or checks them.
     */
    private String chapterName;
    private ComicBean comic;
    private int comicCommentCount;
    private int commentCount;
    private boolean firstTopUp;
    private String horizontalCoverUrl;
    private String horizontalCoverWebpUrl;
    /**
     * Plain int id with default 0; ComicBean and the chapter holders carry their own separate id
     * fields.
     */
    private int id;
    private boolean limitTicket;
    private int location;
    private int monthlyTicketCount;
    private String name;
    /**
     * The adjacent-chapter holders stay null when not set, so callers must null-check before
     * reading their id, serialNumber or name.
     */
    private PreChapterBean nextChapter;
    private int praiseCount;
    private boolean praised;
    private NextChapterBean preChapter;
    private String publishTime;
    /**
     * serialNumber is an int separate from id, and nothing here links the two or enforces an order
     * between entries.
     */
    private int serialNumber;
    private String shareUrl;
    private int ticketCount;
    private boolean tourist;
    private String useCurrencyType;
    /**
     * Elements are boxed Integer, so unboxing a null element into an int throws
     * NullPointerException.
     */
    private List<Integer> barrageCounts;
    /**
     * List fields are null, not empty, until their setter runs, so taking a size or iterating
     * needs a null check first.
     */
    private List<CommentsBean> comments;
    private List<NewImageBean> images;
    private List<ReadCommendBean> lastChapterRecommendComic;
    private List<MonthlyTicketTopsBean> monthlyTicketTops;
    private List<PraisedUserBean> praisedUsers;
    private List<ProductsBean> products;


    /**
     * Always returns 0, so a multi-type adapter treats every ReaderBean as one view type and must
     * have a layout registered for type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public int getBalance() {
        return balance;
    }

    public String getBuyAction() {
        return buyAction;
    }

    public BuyChaptersBean getBuyChapters() {
        return buyChapters;
    }

    public ChapterBuyBean getChapter() {
        return chapter;
    }

    public String getChapterName() {
        return chapterName;
    }

    public ComicBean getComic() {
        return comic;
    }

    public int getComicCommentCount() {
        return comicCommentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Returns the live list, so adding or removing comments through it changes this bean's state.
     */
    public List<CommentsBean> getComments() {
        return comments;
    }

    public String getHorizontalCoverUrl() {
        return horizontalCoverUrl;
    }

    public String getHorizontalCoverWebpUrl() {
        return horizontalCoverWebpUrl;
    }

    public int getId() {
        return id;
    }

    /**
     * Same live-list behaviour as getComments; a null result means images were never set.
     */
    public List<NewImageBean> getImages() {
        return images;
    }

    public List<ReadCommendBean> getLastChapterRecommendComic() {
        return lastChapterRecommendComic;
    }

    public int getLocation() {
        return location;
    }

    public int getMonthlyTicketCount() {
        return monthlyTicketCount;
    }

    public List<MonthlyTicketTopsBean> getMonthlyTicketTops() {
        return monthlyTicketTops;
    }

    public String getName() {
        return name;
    }

    public PreChapterBean getNextChapter() {
        return nextChapter;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public List<PraisedUserBean> getPraisedUsers() {
        return praisedUsers;
    }

    public NextChapterBean getPreChapter() {
        return preChapter;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public String getUseCurrencyType() {
        return useCurrencyType;
    }

    /**
     * Boolean getters use the is prefix; this one returns false unless setLimitTicket(true) was
     * called.
     */
    public boolean isLimitTicket() {
        return limitTicket;
    }

    public boolean isPraised() {
        return praised;
    }

    public boolean isTourist() {
        return tourist;
    }

    public boolean isAutoBuy() {
        return autoBuy;
    }

    public boolean isFirstTopUp() {
        return firstTopUp;
    }

    /**
     * Stores the argument as is; passing null clears the previous value.
     */
    public void setActivityFission(ActivityFissionChapterBean activityFission) {
        this.activityFission = activityFission;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBuyAction(String buyAction) {
        this.buyAction = buyAction;
    }

    public void setBuyChapters(BuyChaptersBean buyChapters) {
        this.buyChapters = buyChapters;
    }

    public void setChapter(ChapterBuyBean chapter) {
        this.chapter = chapter;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setComic(ComicBean comic) {
        this.comic = comic;
    }

    public void setComicCommentCount(int comicCommentCount) {
        this.comicCommentCount = comicCommentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setFirstTopUp(boolean firstTopUp) {
        this.firstTopUp = firstTopUp;
    }

    public void setHorizontalCoverUrl(String horizontalCoverUrl) {
        this.horizontalCoverUrl = horizontalCoverUrl;
    }

    public void setHorizontalCoverWebpUrl(String horizontalCoverWebpUrl) {
        this.horizontalCoverWebpUrl = horizontalCoverWebpUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitTicket(boolean limitTicket) {
        this.limitTicket = limitTicket;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setMonthlyTicketCount(int monthlyTicketCount) {
        this.monthlyTicketCount = monthlyTicketCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts null, which makes getNextChapter return null again.
     */
    public void setNextChapter(PreChapterBean nextChapter) {
        this.nextChapter = nextChapter;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setPreChapter(NextChapterBean preChapter) {
        this.preChapter = preChapter;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setTourist(boolean tourist) {
        this.tourist = tourist;
    }

    public void setUseCurrencyType(String useCurrencyType) {
        this.useCurrencyType = useCurrencyType;
    }

    /**
     * Keeps the caller's list instance, so later edits the caller makes to it are seen through
     * getImages.
     */
    public void setImages(List<NewImageBean> images) {
        this.images = images;
    }

    public void setAutoBuy(boolean autoBuy) {
        this.autoBuy = autoBuy;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public void setPraisedUsers(List<PraisedUserBean> praisedUsers) {
        this.praisedUsers = praisedUsers;
    }

    public void setLastChapterRecommendComic(List<ReadCommendBean> lastChapterRecommendComic) {
        this.lastChapterRecommendComic = lastChapterRecommendComic;
    }

    public void setMonthlyTicketTops(List<MonthlyTicketTopsBean> monthlyTicketTops) {
        this.monthlyTicketTops = monthlyTicketTops;
    }

    public List<Integer> getBarrageCounts() {
        return barrageCounts;
    }

    /**
     * Same sharing rule as the other list setters: the list itself is stored, not copied.
     */
    public void setBarrageCounts(List<Integer> barrageCounts) {
        this.barrageCounts = barrageCounts;
    }

    /**
     * Static nested holder for comic-level fields that can be created without a ReaderBean; it is
     * reached from ReaderBean through getComic and setComic.
     */
    public static class ComicBean {

        private String introduce;
        private boolean finished;
        private int id;
        private boolean collected;
        private String name;
        private String horizontalCoverUrl;
        private String shareCoverUrl;
        private String horizontalCoverWebpUrl;
        /**
         * type is a plain int with default 0; no constants in this class give its values a
         * meaning.
         */
        private int type;

        public String getIntroduce() {
            return introduce;
        }

        public boolean isFinished() {
            return finished;
        }

        public int getId() {
            return id;
        }

        public boolean isCollected() {
            return collected;
        }

        public String getName() {
            return name;
        }

        public String getHorizontalCoverUrl() {
            return horizontalCoverUrl;
        }

        public String getShareCoverUrl() {
            return shareCoverUrl;
        }

        public String getHorizontalCoverWebpUrl() {
            return horizontalCoverWebpUrl;
        }

        public int getType() {
            return type;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHorizontalCoverUrl(String horizontalCoverUrl) {
            this.horizontalCoverUrl = horizontalCoverUrl;
        }

        public void setShareCoverUrl(String shareCoverUrl) {
            this.shareCoverUrl = shareCoverUrl;
        }

        public void setHorizontalCoverWebpUrl(String horizontalCoverWebpUrl) {
            this.horizontalCoverWebpUrl = horizontalCoverWebpUrl;
        }

        /**
         * The nested setters also store values without checks, so any int is accepted.
         */
        public void setType(int type) {
            this.type = type;
        }
    }


    /**
     * Holds an id, serial number and name with the same fields as NextChapterBean, but the two are
     * distinct types, so a value of one cannot be assigned where the other is declared.
     */
    public static class PreChapterBean {

        private int id;
        private int serialNumber;
        private String name;

        public int getId() {
            return id;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public String getName() {
            return name;
        }

        /**
         * id and serialNumber are independent ints, and nothing here keeps them consistent with
         * the outer bean's fields.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Three-field chapter holder paired with PreChapterBean; an unset id and serialNumber read 0
     * and name reads null.
     */
    public static class NextChapterBean {

        private int id;
        private int serialNumber;
        private String name;

        public int getId() {
            return id;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}

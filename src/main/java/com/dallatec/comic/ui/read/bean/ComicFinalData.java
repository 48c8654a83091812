/*
 * Holds the state of one entry in the reading screen's multi-type list: the chapter being read and
 * its neighbours, the reader's account and payment figures, and the comment, ticket, like and
 * recommendation lists shown around it. It is a plain mutable holder. Each field is written
 * through a setter (or directly, for the public collection field) and read back unchanged, with no
 * checks and no derived values. Because it implements MultiItemEntity, the adapter from that
 * library calls getItemType to pick the layout that renders the entry. Unset primitive fields read
 * as 0 or false, and unset objects and lists read as null.
 */
package com.dallatec.comic.ui.read.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ComicFinalData implements MultiItemEntity {
    /**
     * View-type key returned by getItemType; it stays 0 unless setItemType is called.
     */
    private int itemType;

    //当前章节对应的bean,用来获取本章的图片集
    private ChapterBuyBean chapterBuyBean;

    //当前漫画id
    private int comicId;

    private String comicName;

    //当前所在页码
    private int chapterNum;

    //当前所在章节的id
    private int nowChapterId;

    /**
     * Id of the chapter before the current one, paired with preChapterName; both are set
     * independently of nowChapterId.
     */
    private int preChapterId;

    private String preChapterName;

    //是否是最后一章
    private boolean chapterLast;

    //是否自动购买下一章
    private boolean autoBuy;

    //0漫画 1小说
    private int comicType;

    //0漫画 1条漫
    private int serialNumber;

    //是否点赞
    private boolean praised;

    /**
     * Like count kept apart from praised and praisedUsers; nothing here keeps the three
     * consistent, so a caller that toggles praised must adjust this count itself.
     */
    private int praiseCount;

    //下一章节的id
    private int nextChapterId;

    //余额
    private int balance;

    //全勤天数
    private int progressCount;

    //收藏
    public boolean collection;

    //当前章节
    private String nowChapterName;
    //下一章节
    private String nextChapterName;

    //是否新用户
    private boolean firstTopUp;

    //判断该用户是不是游客
    private boolean tourist;


    //漫画评论数
    private int comicCommentCount;

    /**
     * A second comment count beside comicCommentCount; the two are set and read separately and are
     * never combined here.
     */
    private int commentCount;

    //当前本地章节是否存在
    private boolean isLocation;


    private int fissionCode;//分销code
    private int barrageNumber;//弹幕开关


    private int ticketCount;//推广数

    /**
     * Image data in the NewImageBean form with flat sd and hd strings, not the nested ImagesBean
     * form.
     */
    private NewImageBean imagesBean;

    //支付配置
    private List<ProductsBean> products;
    //评论
    private List<CommentsBean> comments;

    /**
     * Kept in the order it was set; this class never sorts it, but MonthlyTicketTopsBean's
     * compareTo orders entries by descending ticket count if a caller sorts the list.
     */
    private List<MonthlyTicketTopsBean> monthlyTicketTops;

    /**
     * Ticket total stored on its own; it is not summed from monthlyTicketTops, so the two can
     * disagree.
     */
    private int monthlyTicketCount;

    //同人
    private List<ReadCommendBean> readCommends;

    /**
     * Purchase details for chapters; null until setBuyChapters is called.
     */
    private BuyChaptersBean buyChapters;

    private boolean finished;
    /**
     * The list reference is stored and returned as given, so edits made through getPraisedUsers
     * change the list this object holds.
     */
    private List<PraisedUserBean> praisedUsers;

    public ChapterBuyBean getChapterBuyBean() {
        return chapterBuyBean;
    }

    public void setChapterBuyBean(ChapterBuyBean chapterBuyBean) {
        this.chapterBuyBean = chapterBuyBean;
    }

    public int getMonthlyTicketCount() {
        return monthlyTicketCount;
    }

    public void setMonthlyTicketCount(int monthlyTicketCount) {
        this.monthlyTicketCount = monthlyTicketCount;
    }

    public BuyChaptersBean getBuyChapters() {
        return buyChapters;
    }

    public void setBuyChapters(BuyChaptersBean buyChapters) {
        this.buyChapters = buyChapters;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * The getter and setter both map to a property named location while the backing field is
     * isLocation, so code that reads fields by name sees a different key from code that uses the
     * accessors.
     */
    public boolean isLocation() {
        return isLocation;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }

    public int getComicCommentCount() {
        return comicCommentCount;
    }

    public void setComicCommentCount(int comicCommentCount) {
        this.comicCommentCount = comicCommentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public NewImageBean getImagesBean() {
        return imagesBean;
    }

    public void setImagesBean(NewImageBean imagesBean) {
        this.imagesBean = imagesBean;
    }

    /**
     * Returns the stored list itself, not a copy, or null if setProducts was never called.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public List<MonthlyTicketTopsBean> getMonthlyTicketTops() {
        return monthlyTicketTops;
    }

    public void setMonthlyTicketTops(List<MonthlyTicketTopsBean> monthlyTicketTops) {
        this.monthlyTicketTops = monthlyTicketTops;
    }

    public List<ReadCommendBean> getReadCommends() {
        return readCommends;
    }

    public void setReadCommends(List<ReadCommendBean> readCommends) {
        this.readCommends = readCommends;
    }

    public boolean isTourist() {
        return tourist;
    }

    public void setTourist(boolean tourist) {
        this.tourist = tourist;
    }

    public boolean isFirstTopUp() {
        return firstTopUp;
    }

    public void setFirstTopUp(boolean firstTopUp) {
        this.firstTopUp = firstTopUp;
    }

    public int getComicId() {
        return comicId;
    }

    public void setComicId(int comicId) {
        this.comicId = comicId;
    }

    public String getComicName() {
        return comicName;
    }

    public void setComicName(String comicName) {
        this.comicName = comicName;
    }

    public int getBarrageNumber() {
        return barrageNumber;
    }

    public void setBarrageNumber(int barrageNumber) {
        this.barrageNumber = barrageNumber;
    }

    public int getFissionCode() {
        return fissionCode;
    }

    public void setFissionCode(int fissionCode) {
        this.fissionCode = fissionCode;
    }


    public String getNowChapterName() {
        return nowChapterName;
    }

    public void setNowChapterName(String nowChapterName) {
        this.nowChapterName = nowChapterName;
    }

    public String getNextChapterName() {
        return nextChapterName;
    }

    public void setNextChapterName(String nextChapterName) {
        this.nextChapterName = nextChapterName;
    }

    public int getProgressCount() {
        return progressCount;
    }

    public void setProgressCount(int progressCount) {
        this.progressCount = progressCount;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }


    public int getNextChapterId() {
        return nextChapterId;
    }

    public void setNextChapterId(int nextChapterId) {
        this.nextChapterId = nextChapterId;
    }

    public int getPreChapterId() {
        return preChapterId;
    }

    public void setPreChapterId(int preChapterId) {
        this.preChapterId = preChapterId;
    }

    public String getPreChapterName() {
        return preChapterName;
    }

    public void setPreChapterName(String preChapterName) {
        this.preChapterName = preChapterName;
    }

    public List<PraisedUserBean> getPraisedUsers() {
        return praisedUsers;
    }

    public void setPraisedUsers(List<PraisedUserBean> praisedUsers) {
        this.praisedUsers = praisedUsers;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Stored as a plain int with no bounds check, so a negative value is kept as given.
     */
    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * Set independently of nextChapterId and nextChapterName; nothing here derives one from the
     * other.
     */
    public boolean isChapterLast() {
        return chapterLast;
    }

    public void setChapterLast(boolean chapterLast) {
        this.chapterLast = chapterLast;
    }

    public boolean isAutoBuy() {
        return autoBuy;
    }

    public void setAutoBuy(boolean autoBuy) {
        this.autoBuy = autoBuy;
    }

    /**
     * Returns the stored code unchanged; there is no range check, so any int set earlier comes
     * back.
     */
    public int getComicType() {
        return comicType;
    }

    public void setComicType(int comicType) {
        this.comicType = comicType;
    }

    public boolean isCollection() {
        return collection;
    }

    /**
     * Because collection is public it can also be written without this setter; both paths change
     * the same field.
     */
    public void setCollection(boolean collection) {
        this.collection = collection;
    }


    /**
     * The multi-item adapter calls this for each entry to choose its layout; it returns whatever
     * setItemType last stored.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * Stored as given and not checked against the images in chapterBuyBean.
     */
    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public int getNowChapterId() {
        return nowChapterId;
    }

    public void setNowChapterId(int nowChapterId) {
        this.nowChapterId = nowChapterId;
    }
}

/*
 * Holds one entry of a multi-type list, with its view type fixed at construction from one of the
 * constants 1 to 7. The types cover the intro block, section titles, comments, the
 * see-all-comments link, related comics, a footer margin and monthly-ticket data. A single class
 * carries the fields for every type, and each item fills only the ones its section uses.
 * getItemType gives the type back so a multi-item adapter can pick the matching layout.
 */
package com.dallatec.comic.ui.details.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ComicDetailItemBean implements MultiItemEntity {
    //漫画简介部分
    public static final int TOP_COMIC_DESC = 1;

    //title
    public static final int TITLE = 2;

    //评论部分
    public static final int COMMENT = 3;

    //查看全部评论
    public static final int LOOK_All_COMMENT = 4;

    //关联那卡牌部分
    public static final int COMIC_LIST = 5;

    //Footer view
    public static final int FOOTER_MARGIN = 6;


    //月票信息
    public static final int MONTHLY_TICKET = 7;


    /**
     * Set only by the constructor and with no setter, so an item's view type cannot change after
     * it is created.
     */
    private int type;

    //标题
    private String title;

    //排序
    private String sort;

    //标题栏是否显示更多跳转
    private boolean titleShowMore = true;

    private String score;  //评分

    private String hotDegree; //热度

    private String introduce; //简介

    private String author; //作者

    private ComicDetailsBean.MonthlyTicketData monthlyTicketData;


    private boolean finished;

    private int chapterCount;

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public ComicDetailsBean.MonthlyTicketData getMonthlyTicketData() {
        return monthlyTicketData;
    }

    public void setMonthlyTicketData(ComicDetailsBean.MonthlyTicketData monthlyTicketData) {
        this.monthlyTicketData = monthlyTicketData;
    }

    public String getRegular() {
        return regular;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    /**
     * Declared after its getter and setter, which Java allows, since field order within a class
     * does not matter for access.
     */
    private String regular;  //最后一次更新


    /**
     * Related comics shown by COMIC_LIST items, kept as whole ComicBean objects.
     */
    private List<ComicBean> comics; //相关漫画

    private ComicCommentBean comment;   //评论

    public String getAuthor() {
        return author;
    }

    public List<ComicBean> getComics() {
        return comics;
    }

    public ComicCommentBean getComment() {
        return comment;
    }

    public String getHotDegree() {
        return hotDegree;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getScore() {
        return score;
    }

    //设置类型
    public ComicDetailItemBean(int type) {
        // Callers pass one of the constants above; any other int is stored unchanged and returned
        // by getItemType.
        this.type = type;
    }

    /**
     * Private, so only code inside this class can create an item without a type; such an item
     * keeps type 0, which matches none of the constants.
     */
    private ComicDetailItemBean(){}

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTitleShowMore() {
        return titleShowMore;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setComics(List<ComicBean> comics) {
        this.comics = comics;
    }

    public void setComment(ComicCommentBean comment) {
        this.comment = comment;
    }

    public void setHotDegree(String hotDegree) {
        this.hotDegree = hotDegree;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleShowMore(boolean titleShowMore) {
        this.titleShowMore = titleShowMore;
    }

    @Override
    public int getItemType() {
        // A multi-item adapter reads this value to choose the layout and binding for the row.
        return type;
    }

    @Override
    public String toString() {
        // Lists the type, title, sort, titleShowMore, score, hotDegree, introduce, author, comics
        // and comment only; monthlyTicketData, finished, chapterCount and regular do not appear in
        // the output.
        return "ComicDetailItemBean{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", sort='" + sort + '\'' +
                ", titleShowMore=" + titleShowMore +
                ", score='" + score + '\'' +
                ", hotDegree='" + hotDegree + '\'' +
                ", introduce='" + introduce + '\'' +
                ", author='" + author + '\'' +
                ", comics=" + comics +
                ", comment=" + comment +
                '}';
    }
}

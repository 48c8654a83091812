package com.dallatec.comic.listener;

import java.util.List;

/**
 * Reader callbacks to the host. Position arguments are adapter positions of the clicked item.
 */
public interface ReaderListener {

    //筛选章节跳转新漫画
    void openNewComic(int comicId);

    //点击弹窗
    void onScrollViewClick(float x, float y);

    //没有登录去登录
    void onNotLoginBack();

    //显示月票view
    void showTicketView();

    //跳转排行版
    void jumpRanking();

    //跳转勋章
    void jumpMedals(long userId, int mCount);

    void onShowCommentInput(int position, int commentId);

    void onAdapterReplyComment(int position);

    void onAdapterPraiseComment(int position);

    void onAdapterCommentComic(int position, int commentCount);

    void onAdapterPraiseComic(int position);

    void onAdapterLongComment(long userId, String content, String color, int praiseCount, int position, int commentId);

    void onAdapterCheckComment(int comicId);

    void adapterCollectionClick();

    void check(int typePosition, List<String> tags);
}

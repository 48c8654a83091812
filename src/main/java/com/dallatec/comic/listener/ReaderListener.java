/*
 * Callbacks from a comic reader view to its host: opening another comic by id, tap coordinates,
 * login and navigation requests, and comment actions keyed by chapter id, comment id or list
 * position.
 */
package com.dallatec.comic.listener;

import java.util.List;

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
    void jumpMedals(long userId, int gender);

    void onShowCommentInput(int chapterId, int index);

    void onAdapterReplyComment(int commentId);

    void onAdapterPraiseComment(int commentId);

    void onAdapterCommentComic(int chapterId, int index);

    void onAdapterPraiseComic(int chapterId);

    /**
     * Carries the user, text, ids, list position and image count together, so the handler can act
     * without looking the comment up again.
     */
    void onAdapterLongComment(long userId, String userName, String content, int commentId, int position, int imageCount);

    void onAdapterCheckComment(int chapterId);

    void adapterCollectionClick();

    void check(int index, List<String> picList);
}

/*
 * Drives a comment list for a comic or a chapter: it pages through comments, posts comments and
 * replies, and deletes comments or replies. getData keeps its paging state in page and
 * hotCommentIds: a refresh resets both, and each successful page stores the server's new hot ids
 * and moves page forward. isRefresh, set from outside through setRefresh, stops the next refresh
 * from showing the blocking wait indicator. The other actions show a wait indicator, call the
 * model and report success to the view with a localized toast.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ICommentContract;
import com.dallatec.comic.mvp.model.CommentModel;
import com.dallatec.comic.ui.comment.bean.CommentBean;
import com.dallatec.comic.ui.comment.bean.RepliesBean;
import com.dallatec.comic.ui.read.bean.CommentChapterBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class CommentPresenter extends ICommentContract.ICommentPresenter {
    /**
     * Page to request next; reset to 1 on refresh and incremented after each page that contains
     * comments.
     */
    private int page = 1;
    // Hot comment ids from the last response, sent along with the next page request
    List<Integer> hotCommentIds;
    /**
     * When true, the next refresh skips showWaitLoading; that refresh resets it to false.
     */
    private boolean isRefresh;

    @Override
    protected BaseModel createModel() {
        return createCommentModel();
    }

    /**
     * Factory hook used by createModel, so a subclass can supply a different model.
     */
    protected ICommentContract.ICommentModel createCommentModel() {
        return new CommentModel();
    }

    /**
     * The server id and the list position are separate: id goes to the model and position comes
     * back to the view on success. A network failure toasts the message, and a rejected request
     * only hides the indicator.
     */
    @Override
    public void deleteComment(int id, final int position) {
        view.showWaitLoading();
        model.deleteComment(id, new NetCallback<String>() {
            @Override
            public void onFail(String msg) {
                ToastUtil.showError(msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<String> data) {
                if (data.isSuccess()) {
                    view.hideLoading();
                    ToastUtil.show(ResUtil.getString(R.string.delete_success));
                    view.deleteCommentSuccess(position);
                } else {
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * The comment and reply positions also go to the model, and the view gets them back on
     * success.
     */
    @Override
    public void deleteReply(int replyId, final int commentPosition, final int replyPosition) {
        view.showWaitLoading();
        model.deleteReply(replyId, commentPosition, replyPosition, new NetCallback<RepliesBean>() {
            @Override
            public void onFail(String msg) {
                ToastUtil.showError(msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<RepliesBean> data) {
                if (data.isSuccess()) {
                    view.hideLoading();
                    ToastUtil.show(ResUtil.getString(R.string.delete_success));
                    // The RepliesBean from the server is passed on together with commentPosition
                    // and replyPosition.
                    view.deleteReplySuccess(commentPosition, replyPosition, data.getData());
                } else {
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * On success the toast is shown and the view gets replyId; a rejected request only hides the
     * indicator, and a network failure also toasts the message.
     */
    @Override
    public void sendReply(String content, String textColor, int commentId, int replyId) {
        view.showWaitLoading();
        model.sendReply(content, textColor, commentId, replyId, new NetCallback<JSONObject>() {
            @Override
            public void onFail(String msg) {
                ToastUtil.showError(msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<JSONObject> data) {
                if (data.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.reply_succuss));
                    view.sendReplySuccess(replyId);
                } else {
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void getData(final boolean refresh, final int objectId, List<Integer> hotCommentIds) {
        // This form always requests chapter comments (isComic false).
        getData(refresh, false, objectId, hotCommentIds);
    }

    /**
     * A refresh starts from page 1 with the caller's hot ids, while load-more keeps the page and
     * hot ids left by the last response. For example, after the first page page is 2, so a
     * load-more requests page 2 with the server's hot ids.
     */
    @Override
    public void getData(final boolean refresh, boolean isComic, final int objectId, List<Integer> hotCommentIds) {
        if (refresh) {
            if (!isRefresh) {
                view.showWaitLoading();
            }
            // Cleared here, so only the one refresh after setRefresh(true) skips the wait
            // indicator.
            isRefresh = false;
            page = 1;
            this.hotCommentIds = hotCommentIds;
        }

        model.getData(objectId, isComic, this.hotCommentIds, page, new NetCallback<CommentBean>() {
            @Override
            public void onFail(String msg) {
                if (refresh) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The retry goes through the three-argument form with null hot ids, so
                            // it requests with isComic false and no hot ids.
                            getData(true, objectId, null);
                        }
                    });
                } else {
                    view.getMoreDataFail();
                }
            }

            @Override
            public void onSuccess(BaseBean<CommentBean> data) {
                view.hideLoading();
                if (data.isSuccess()) {
                    // A missing body or comments section shows the empty view and leaves page
                    // unchanged.
                    if (data.getData() != null && data.getData().getComments() != null) {
                        List<CommentBean.CommentsBean.ListBean> list = data.getData().getComments().getList();
                        CommentPresenter.this.hotCommentIds = data.getData().getHotCommentIds();
                        // The total count and the refresh flag go to the view together, so a
                        // refresh replaces the list and a load-more appends to it.
                        view.getDataSuccess(data.getData().getTotalCount(), list, refresh);
                        view.haveNext(data.getData().getComments().isHaveNext());
                        page++;
                    } else {
                        view.showEmptyView();
                    }
                } else {
                    ToastUtil.showError(data.getMsg());
                    if (refresh) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData(true, objectId, null);
                            }
                        });
                    } else {
                        view.getMoreDataFail();
                    }
                }
            }
        });
    }

    @Override
    public void sendComment(String content, String imageKeys, String textColor, int objectId) {
        // Same as the five-argument form with isComic set to false.
        sendComment(content, imageKeys, textColor, objectId, false);
    }

    @Override
    public void sendComment(String content, String imageKeys, String textColor, int objectId, boolean isComic) {
        view.showWaitLoading();
        model.sendComment(content, imageKeys, textColor, objectId, isComic, view.isComicComment(), new NetCallback<CommentChapterBean>() {
            @Override
            public void onFail(String msg) {
                ToastUtil.showError(msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<CommentChapterBean> data) {
                if (data.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.comment_succuss));
                    view.sendCommentSuccess();
                } else {
                    // A rejected post toasts the server message as plain text, while a network
                    // failure uses the error toast.
                    view.hideLoading();
                    ToastUtil.show(data.getMsg());
                }
            }
        });
    }


    /**
     * Setting true makes the next refresh skip the blocking wait indicator.
     */
    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}

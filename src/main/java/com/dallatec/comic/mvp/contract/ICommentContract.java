package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.comment.bean.CommentBean;
import com.dallatec.comic.ui.comment.bean.RepliesBean;
import com.dallatec.comic.ui.read.bean.CommentChapterBean;

import java.util.List;

import org.json.JSONObject;

public interface ICommentContract {
    interface ICommentView extends IBaseView {
        boolean isComicComment();

        /**
         * The total comment count is returned along with the data.
         */
        void getDataSuccess(int totalCount, List<CommentBean.CommentsBean.ListBean> data, boolean isRefresh);

        void showEmptyView();

        void haveNext(boolean isHave);

        void getMoreDataFail();

        void sendCommentSuccess();

        void sendReplySuccess(int nestId);

        void deleteReplySuccess(int commentPosition, int replyPosition, RepliesBean replyData);

        void deleteCommentSuccess(int position);
    }

    abstract class ICommentModel extends BaseNetModel {
        /**
         * objectId, hotCommentIds and page are passed in, with hotCommentIds a list of integers.
         */
        public abstract void getData(int objectId, boolean isComic, List<Integer> hotCommentIds, int page,
                                     final NetCallback<CommentBean> callBack);

        /**
         * imageKeys and textColor are strings, while objectId is an int.
         */
        public abstract void sendComment(String content, String imageKeys, String textColor, int objectId,
                                         boolean isComic, boolean isComicComment, final NetCallback<CommentChapterBean> callBack);

        /**
         * The replyId goes to the Model here, and sendReplySuccess reports it as well.
         */
        public abstract void sendReply(String content, String textColor, int commentId, int replyId,
                                       final NetCallback<JSONObject> callBack);

        public abstract void deleteComment(int commentId, final NetCallback<String> callBack);

        /**
         * Yields a RepliesBean, which deleteReplySuccess receives together with both positions.
         */
        public abstract void deleteReply(int replyId, int commentPosition, int replyPosition, final NetCallback<RepliesBean> callBack);
    }

    abstract class ICommentPresenter extends BasePresenter<ICommentView, ICommentModel> {
        /**
         * @param refresh       start again from page 1
         * @param objectId      comic or chapter id
         * @param hotCommentIds hot comment ids
         */
        public abstract void getData(boolean refresh, int objectId, List<Integer> hotCommentIds);

        /**
         * @param refresh       start again from page 1
         * @param isComic       comic comments, else chapter comments
         * @param objectId      comic or chapter id
         * @param hotCommentIds hot comment ids
         */
        public abstract void getData(boolean refresh, boolean isComic, int objectId, List<Integer> hotCommentIds);

        public abstract void sendComment(String content, String imageKeys, String textColor, int objectId);

        /**
         * The shorter overload omits isComic.
         */
        public abstract void sendComment(String content, String imageKeys, String textColor, int objectId, boolean isComic);

        public abstract void sendReply(String content, String textColor, int commentId, int replyId);

        /**
         * The position is not passed to the Model; deleteCommentSuccess gets only the position.
         */
        public abstract void deleteComment(int commentId, int position);

        public abstract void deleteReply(int replyId, int commentPosition, int replyPosition);
    }
}

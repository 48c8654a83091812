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

        void deleteReplySuccess(int commentId, int replyId, RepliesBean replyData);

        void deleteCommentSuccess(int commentId);
    }

    abstract class ICommentModel extends BaseNetModel {
        /**
         * size, body and sort are passed in, with body a list of integers.
         */
        public abstract void getData(int size, boolean isComicComment, List<Integer> body, int sort,
                                     final NetCallback<CommentBean> callBack);

        /**
         * comicId and chapterId are strings, while sentenceId is an int.
         */
        public abstract void sendComment(String content, String comicId, String chapterId, int sentenceId,
                                         boolean isComicComment, boolean needChapterStatus, final NetCallback<CommentChapterBean> callBack);

        /**
         * The position goes to the Model here, and sendReplySuccess reports a position as well.
         */
        public abstract void sendReply(String content, String commentId, int replyId, int position,
                                       final NetCallback<JSONObject> callBack);

        public abstract void deleteComment(int commentId, final NetCallback<String> callBack);

        /**
         * Yields a RepliesBean, which deleteReplySuccess receives together with both ids.
         */
        public abstract void deleteReply(int commentId, int replyId, int position, final NetCallback<RepliesBean> callBack);
    }

    abstract class ICommentPresenter extends BasePresenter<ICommentView, ICommentModel> {
        /**
         * @param isFirst is first
         * @param size    size
         * @param body    body
         */
        public abstract void getData(boolean isFirst, int size, List<Integer> body);

        /**
         * @param isFirst    is first
         * @param isLoadMore is loadMore
         * @param size       size
         * @param body       body
         */
        public abstract void getData(boolean isFirst, boolean isLoadMore, int size, List<Integer> body);

        public abstract void sendComment(String content, String comicId, String chapterId, int sentenceId);

        /**
         * The shorter overload omits needChapterStatus.
         */
        public abstract void sendComment(String content, String comicId, String chapterId, int sentenceId, boolean needChapterStatus);

        public abstract void sendReply(String content, String commentId, int replyId, int position);

        /**
         * The position is not passed to the Model; deleteCommentSuccess gets only the id.
         */
        public abstract void deleteComment(int commentId, int position);

        public abstract void deleteReply(int commentId, int replyId, int position);
    }
}

package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.comment.bean.ReplyBean;

import java.util.List;

import org.json.JSONObject;

public interface IReplyContract {
    interface IReplyView extends IBaseView {

        /**
         * totalCount is passed back with the items, and isRefresh reports whether they replace the
         * list. haveNext is a separate callback.
         */
        void getDataSuccess(int totalCount, List<ReplyBean.ListBean> items, BaseBean.CommentBean comment, boolean isRefresh);

        void deleteCommentSuccess();

        void deleteReplySuccess(int position);

        void sendReplySuccess();

        void haveNext(boolean flag);

        void getMoreDataFail();

    }

    abstract class IReplyPresenter extends BasePresenter<IReplyView, IReplyModel> {

        /**
         * No page here, but the model's getData takes one, so the presenter keeps the reply page.
         */
        public abstract void getData(boolean isRefresh, int commentId);

        public abstract void deleteComment(int commentId);

        public abstract void deleteReply(int replyId, int position);

        /**
         * Two Strings and then two ints, passed in the same order to the model's sendReply. Mixing
         * up content and textColor compiles silently.
         */
        public abstract void sendReply(String content, String textColor, int commentId, int replyId);


    }

    abstract class IReplyModel extends BaseNetModel {
        public abstract void getData(int commentId, int page, NetCallback<ReplyBean> netCallback);

        public abstract void deleteComment(int commentId, NetCallback<String> netCallback);

        public abstract void deleteReply(int replyId, int position, NetCallback<String> netCallback);

        public abstract void sendReply(String content, String textColor, int commentId, int replyId, NetCallback<JSONObject> netCallback);

    }
}

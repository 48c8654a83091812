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
         * page is passed back with the items, and isLast reports whether more exist. haveNext is a
         * separate callback.
         */
        void getDataSuccess(int page, List<ReplyBean.ListBean> items, BaseBean.CommentBean comment, boolean isLast);

        void deleteCommentSuccess();

        void deleteReplySuccess(int id);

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

        public abstract void deleteReply(int commentId, int id);

        /**
         * Two Strings and then two ints, passed in the same order to the model's sendReply. Mixing
         * up id and commentActualId compiles silently.
         */
        public abstract void sendReply(String id, String commentActualId, int commentId, int replyId);


    }

    abstract class IReplyModel extends BaseNetModel {
        public abstract void getData(int commentId, int page, NetCallback<ReplyBean> netCallback);

        public abstract void deleteComment(int commentId, NetCallback<String> netCallback);

        public abstract void deleteReply(int commentId, int id, NetCallback<String> netCallback);

        public abstract void sendReply(String id, String commentActualId, int commentId, int replyId, NetCallback<JSONObject> netCallback);

    }
}

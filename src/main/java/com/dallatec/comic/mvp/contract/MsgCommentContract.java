package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgCommentBean;

import java.util.List;

import org.json.JSONObject;

public interface MsgCommentContract {
    interface IMsgCommentView extends IBaseView {
        void getDataSuccess(List<MsgCommentBean> beans, boolean plus);
        void haveNext(boolean have);
        void finishRefresh();
        void getMoreDataFail();
        void unReadCount(int count);
    }

    abstract class IMsgCommentModel extends BaseNetModel {
        public abstract void getData(int page, NetCallback<ListBean<MsgCommentBean>> netCallback);
        /**
         * replyId is passed into the model, which sends it as pid. The reply result is a raw
         * JSONObject.
         */
        public abstract void reply(String content, String textColor,int commentId,int replyId, NetCallback<JSONObject> netCallback);
    }

    abstract class IMsgCommentPresenter extends BasePresenter<IMsgCommentView, IMsgCommentModel> {
        public abstract void getData(boolean showLoading);
        public abstract void reply(String content, String textColor,int commentId,int replyId);
        /**
         * The argument order is (showLoading, refresh), as in MsgPraiseContract. Both are
         * booleans, so a swapped call still compiles.
         */
        public abstract void getData(boolean showLoading , boolean refresh);
    }
}

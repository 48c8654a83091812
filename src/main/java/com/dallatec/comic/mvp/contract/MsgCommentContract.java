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
        public abstract void getData(int count, NetCallback<ListBean<MsgCommentBean>> netCallback);
        /**
         * Unlike the presenter-only position in other list contracts, position is passed into the
         * model here too. The reply result is a raw JSONObject.
         */
        public abstract void reply(String comicId, String content,int replyType,int position, NetCallback<JSONObject> netCallback);
    }

    abstract class IMsgCommentPresenter extends BasePresenter<IMsgCommentView, IMsgCommentModel> {
        public abstract void getData(boolean refresh);
        public abstract void reply(String comicId, String content,int replyType,int position);
        /**
         * The argument order is (showLoading, refresh), the reverse of MsgPraiseContract. Both are
         * booleans, so a swapped call still compiles.
         */
        public abstract void getData(boolean showLoading , boolean refresh);
    }
}

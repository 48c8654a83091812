/*
 * Declares the contract for a paged list of praise messages. The model fetches one page by number
 * into a ListBean. The view receives the rows with a plus flag, along with a has-next flag, an
 * unread count and signals for ending a refresh or a failed load-more. The presenter takes no page
 * argument, so callers never supply the page number.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgPraiseBean;

import java.util.List;

public interface MsgPraiseContract {
    interface IMsgPraiseView extends IBaseView {
        void getDataSuccess(List<MsgPraiseBean> beans,boolean plus);
        void haveNext(boolean have);
        void finishRefresh();
        void getMoreDataFail();
        void unReadCount(int count);
    }

    abstract class IMsgPraiseModel extends BaseNetModel {
        public abstract void getData(int page, NetCallback<ListBean<MsgPraiseBean>> netCallback);
    }

    abstract class IMsgPraisePresenter extends BasePresenter<IMsgPraiseView, IMsgPraiseModel> {
        public abstract void getData(boolean showLoading);
        /**
         * The argument order is (showLoading, refresh), as in MsgCommentContract. Both are
         * booleans, so swapping them compiles silently.
         */
        public abstract void getData(boolean showLoading,boolean refresh);
    }
}

/*
 * Declares the contract for a paged notice list. The presenter's getData overloads take loading
 * and refresh flags, and the model's getData takes a page number and returns a NoticeBean whose
 * ListBean items reach the view with isRefresh. The view also gets unread praise and comment
 * counts, haveNext and an empty view. It has separate failure callbacks for the first load and for
 * loading more.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.msg.bean.NoticeBean;

import java.util.List;

public interface INoticeContract {
    interface INoticeView extends IBaseView {
        void getDataSuccess(List<NoticeBean.ListBean> items, boolean isRefresh);

        void getDataFail();

        void getMoreDataFail();

        void finishRefresh();

        void unReadCount(int praiseCount, int commentCount);

        void haveNext(boolean flag);

        void showEmptyView();
    }

    abstract class INoticePresenter extends BasePresenter<INoticeContract.INoticeView, INoticeContract.INoticeModel> {

        public abstract void getData(boolean isShowLoading);

        public abstract void getData(boolean isShowLoading, boolean isRefresh);


    }

    abstract class INoticeModel extends BaseNetModel {

        public abstract void getData(int page, NetCallback<NoticeBean> netCallback);
    }
}

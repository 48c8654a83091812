/*
 * Declares a paged special list contract. The model fetches a page by number as a SpecialBean. The
 * view receives its SpecialItemBean rows with a refreshing flag, along with a has-next flag and an
 * empty view signal.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.city.bean.SpecialBean;

import java.util.List;

public interface SpecialContract {
    interface ISpecialView extends IBaseView {
        void getDataSuccess(List<SpecialBean.SpecialItemBean> beans, boolean refreshing);
        void haveNext(boolean have);
        void finishRefresh();
        void getMoreDataFail();
        void showEmptyView();
        /**
         * clickRefresh is a view method, not a presenter one. The presenter offers only the two
         * getData overloads.
         */
        void clickRefresh();
    }

    abstract class ISpecialModel extends BaseNetModel {
        public abstract void getData(int page, NetCallback<SpecialBean> netCallback);
    }

    abstract class ISpecialPresenter extends BasePresenter<ISpecialView, ISpecialModel> {
        public abstract void getData(boolean showLoading);
        /**
         * The argument order is (showLoading, refresh), matching MsgCommentContract and
         * MsgPraiseContract.
         */
        public abstract void getData(boolean showLoading , boolean refresh);
    }
}

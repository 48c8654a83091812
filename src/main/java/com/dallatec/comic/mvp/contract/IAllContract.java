package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.city.bean.AllBean;

import java.util.List;

public interface IAllContract {
    interface IAllView extends IBaseView {
        void getDataSuccess(List<AllBean.AllItemBean> data, boolean isRefresh);

        void finishRefresh();

        void clickRefresh();

        void haveNext(boolean isHave);

        void getMoreDataFail();

        void showEmptyView();

        /**
         * The view receives a search text string separate from the data list.
         */
        void setSearchText(String text);
    }

    abstract class IAllModel extends BaseNetModel {

        /**
         * page is an int; load-more state is carried only by the presenter overloads.
         */
        public abstract void getData(int page, final NetCallback<AllBean> callBack);
    }

    abstract class IAllPresenter extends BasePresenter<IAllView, IAllModel> {
        /**
         * getDataServer
         *
         * @param showLoading show the loading view
         */
        public abstract void getData(boolean showLoading);

        /**
         * getDataServer
         *
         * @param showLoading show the loading view
         * @param refresh     start again from page 1
         */
        public abstract void getData(boolean showLoading, boolean refresh);
    }
}

package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.city.bean.AnliBean;

import java.util.List;

public interface IAmwayListContract {
    interface IAmwayListView extends IBaseView {
        void getDataSuccess(List<AnliBean.ItemBean> data, boolean isRefresh);

        void finishRefresh();

        void clickRefresh();

        void haveNext(boolean isHave);

        void getMoreDataFail();

        void showEmptyView();
    }

    abstract class IAmwayListModel extends BaseNetModel {

        /**
         * Takes only the page number; the page size is fixed in the model.
         */
        public abstract void getData(int page, final NetCallback<AnliBean> callBack);
    }

    /**
     * The refresh flag exists only in the presenter; the Model call takes only the page.
     */
    abstract class IAmwayListPresenter extends BasePresenter<IAmwayListView, IAmwayListModel> {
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

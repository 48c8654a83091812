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
         * Keyed by an int anliId, with no page argument.
         */
        public abstract void getData(int anliId, final NetCallback<AnliBean> callBack);
    }

    /**
     * The load-more flag exists only in the presenter; the Model call has no paging argument.
     */
    abstract class IAmwayListPresenter extends BasePresenter<IAmwayListView, IAmwayListModel> {
        /**
         * getDataServer
         *
         * @param isFirst is first
         */
        public abstract void getData(boolean isFirst);

        /**
         * getDataServer
         *
         * @param isFirst    is first
         * @param isLoadMore is loadMore
         */
        public abstract void getData(boolean isFirst, boolean isLoadMore);
    }
}

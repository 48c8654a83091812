/*
 * Declares the view, model and presenter roles for a paged transaction-detail list. The presenter
 * drives the model's getData with a type string and a page number. Results come back through a
 * NetCallback as a ListBean and reach the view as a plain list. The view's haveNext reports
 * whether more pages exist, and finishRefresh ends the refresh or load state.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.transaction_detail.bean.TransactionDetailBean;

import java.util.List;

/**
 * 交易详情契约类
 */

public interface TransactionDetailContract {
    /**
     * 接口IView
     */
    interface ITransactionDetailView extends IBaseView {
        /**
         * 获取数据成功
         */
        void getDataSuccess(List<TransactionDetailBean> list, boolean isFirst);
        /**
         * 获取更多数据失败
         */
        void getMoreDataFail();

        /**
         * 是否有下一页
         */
        void haveNext(boolean isHave);

        /**
         * 完成刷新和加载
         */
        void finishRefresh();
    }

    /**
     * 接口IModel
     */
    abstract class ITransactionDetailModel extends BaseNetModel {
        /**
         * Takes the page number explicitly, while the presenter overloads below take none, so the
         * page count must be kept by the presenter.
         */
        public abstract void getData(String type, int page, NetCallback<ListBean<TransactionDetailBean>> netCallback);
    }

    /**
     * 接口IPresenter
     */
    abstract class ITransactionDetailPresenter extends BasePresenter<ITransactionDetailView, ITransactionDetailModel> {
        public abstract void getData(String type, boolean isLoading, boolean isFirst);

        public abstract void getData(String type, boolean isLoading);
    }
}

/*
 * Declares a paged purchase list contract, filtered by buyType, with a request to cancel auto-buy
 * for a comic. The view has a show and dismiss pair for the cancel loading state, and
 * cancelAutoBuySuccess takes a row position.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.purchase.bean.PurchasedBean;

import java.util.List;

public interface PurchasedContract {
    interface IPurchasedView extends IBaseView {
        void getDataSuccess(List<PurchasedBean> beans, boolean plus);
        void haveNext(boolean have);
        void finishRefresh();
        void getMoreDataFail();
        void showCancelAutoBuyLoading();
        void disCancelAutoBuyLoading();
        void cancelAutoBuySuccess(int position);
    }

    abstract class IPurchasedModel extends BaseNetModel {
        public abstract void getData(int buyType, int page, NetCallback<ListBean<PurchasedBean>> netCallback);
        public abstract void cancelAutoBuy(int comicId, NetCallback<String> netCallback);

    }

    abstract class IPurchasedPresenter extends BasePresenter<IPurchasedView, IPurchasedModel> {
        public abstract void getData(int buyType, boolean isShowLoading);
        /**
         * buyType is given on every call, while the model also needs a page number that the
         * presenter never takes from callers. The isClearData flag exists only in this overload.
         */
        public abstract void getData(int buyType, boolean isShowLoading,boolean isClearData);
        /**
         * comicId goes to the model. position is not sent to the model and matches the int that
         * cancelAutoBuySuccess takes.
         */
        public abstract void cancelAutoBuy(int comicId, int position);
    }
}

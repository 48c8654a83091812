/*
 * Declares the contract for recommendation sections, bulk collecting, swapping the comics in a
 * section, getNewReceive data as a RecommendDialogBean and getAward data as an ExclusiveBean. Each
 * presenter method forwards to a model method of the same name that adds a NetCallback, and the
 * view has one success callback per call. The view's setSearchComicText and its showMyFail and
 * hideMyFail callbacks have no matching model call here.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.dialog.bean.RecommendDialogBean;
import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.city.bean.ExclusiveBean;
import com.dallatec.comic.ui.home.city.bean.RecommendBean;

import java.util.List;

public interface IRecommendContract {
    interface IRecommendView extends IBaseView {
        void getDataSuccess(List<RecommendBean> items);

        void finishRefresh();

        void clickRefresh();

        void setSearchComicText(String hotWord);

        void collectionSuccess();

        void changeSuccess(RecommendBean backBean, int position, int index);

        void getNewReceiveSuccess(RecommendDialogBean backBean);

        void getAwardSuccess(ExclusiveBean backBean);

        void hideMyFail();

        void showMyFail();

        void getDataFail();
    }

    abstract class IRecommendPresenter extends BasePresenter<IRecommendView, IRecommendModel> {

        /**
         * Only query reaches the model's getData. isLoading stays with the presenter.
         */
        public abstract void getData(String query, boolean isLoading);

        /**
         * Takes a List of Integer ids and passes the same list type to the model, so several
         * comics go in one model call; the view's collectionSuccess carries no data.
         */
        public abstract void collectionComic(List<Integer> list);

        public abstract void getNewReceive();

        /**
         * Only comicIds and recommendId go to the model. position and index match the extra
         * arguments of changeSuccess, which returns them with the new bean.
         */
        public abstract void changeComic(String comicIds, String recommendId, int position, int index);


        /**
         * Takes no arguments, like the model's getAward; the result reaches getAwardSuccess as an
         * ExclusiveBean.
         */
        public abstract void getAward();
    }

    abstract class IRecommendModel extends BaseNetModel {
        public abstract void getData(String query, NetCallback<List<RecommendBean>> netCallback);

        public abstract void collectionComic(List<Integer> list, NetCallback<String> netCallback);

        public abstract void getNewReceive(NetCallback<RecommendDialogBean> netCallback);


        public abstract void changeComic(String comicIds, String recommendId, NetCallback<RecommendBean> netCallback);


        public abstract void getAward(NetCallback<ExclusiveBean> netCallback);
    }
}

/*
 * Declares the contract for one paged recommendation section identified by an int id, and for
 * collecting or uncollecting its comics. The model's getData takes a page number and that id and
 * returns a RecommendItemBean, whose ItemBean items reach the view with isRefresh. The presenter's
 * collection methods take a list position along with the comicId, but the model's take only the
 * id. The view's success callbacks return the position.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.city.bean.RecommendItemBean;

import java.util.List;

public interface IRecommendItemContract {
    interface IRecommendItemView extends IBaseView {
        void getDataSuccess(List<RecommendItemBean.ItemBean> items, boolean isRefresh);

        void getMoreDataFail();

        void showEmptyView();

        void finishRefresh();

        void haveNext(boolean flag);

        void collectionComicSuccess(int position);

        void delCollectionComicSuccess(int position);
    }

    abstract class IRecommendItemPresenter extends BasePresenter<IRecommendItemView, IRecommendItemModel> {

        public abstract void getData(boolean isShowLoading, int id);

        public abstract void getData(boolean isShowLoading, boolean isRefresh, int id);

        public abstract void collectionComic(int position, int comicId);

        public abstract void delCollectionComic(int position, int comicId);
    }

    abstract class IRecommendItemModel extends BaseNetModel {
        public abstract void getData(int page, int id, NetCallback<RecommendItemBean> netCallback);

        public abstract void collectionComic(int id, NetCallback<String> netCallback);

        public abstract void delCollectionComic(int id, NetCallback<String> netCallback);
    }
}

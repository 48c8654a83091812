/*
 * Defines the collection shelf: paged loading and deleting a chosen set of comics by id. The
 * Model's getData takes an int page and returns a CollectionBean, while the View receives a list
 * of ShelfBean, so the Presenter converts between them and keeps the page.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.shelf.collection.CollectionBean;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;

import java.util.List;

public interface CollectionContract {
    interface ICollectionView extends IBaseView {
        /**
         * isRefresh tells the View whether to replace its list or append this page.
         */
        void getDataSuccess(List<ShelfBean> data, boolean isRefresh);

        void delSuccess(List<Integer> data);

        void finishRefresh();

        /**
         * Reports whether another page can still be loaded.
         */
        void haveNext(boolean isHave);

        /**
         * Called when a load-more request fails, separate from refresh failure.
         */
        void getMoreDataFail();
    }

    abstract class ICollectionModel extends BaseNetModel {
        /**
         * Takes only an int page, while the presenter's getData takes a LoadStatus.
         */
        public abstract void getData(int page, final NetCallback<CollectionBean> callBack);

        public abstract void del(List<Integer> choice, final NetCallback<String> callBack);
    }

    abstract class ICollectionPresenter extends BasePresenter<ICollectionView, ICollectionModel> {
        public abstract void getData(LoadStatus status);

        public abstract void del(List<Integer> choice);
    }
}

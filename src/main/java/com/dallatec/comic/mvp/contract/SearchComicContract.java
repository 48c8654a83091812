/*
 * Declares a comic search result contract with paging and with collecting or uncollecting a comic.
 * The view extends IBaseListView and receives results together with a LoadStatus. Each collection
 * action reports loading, success or failure for a row position.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseListView;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.search.bean.SearchComicBean;

import java.util.List;

public interface SearchComicContract {

    interface View extends IBaseListView {
        void getDataSuccess(LoadStatus loadStatus , List<SearchComicBean> beans);
        void collectionLoading(int position);
        void collectionSuccess(int position);
        void collectionFail(int position);
        void unCollectionSuccess(int position);
        void unCollectionFail(int position);

        /**
         * The presenter's getData has no keyword parameter, while the model's getData needs one.
         * This getter is the view's source of the search text.
         */
        String searchContent();
    }

    abstract class Model extends BaseNetModel {
        public abstract void getData(String keyword, int page, NetCallback<ListBean<SearchComicBean>> netCallback);
        public abstract void collection(int comicId,NetCallback<String> netCallback);
        public abstract void unCollection(int comicId,NetCallback<String> netCallback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The LoadStatus argument comes back with the results in getDataSuccess. The model itself
         * takes a page number instead.
         */
        public abstract void getData(LoadStatus loadStatus);
        public abstract void collection(int comicId, int position);
        /**
         * comicId goes to the model. position is not sent to the model and matches the per-row
         * unCollection callbacks.
         */
        public abstract void unCollection(int comicId, int position);
    }
}

/*
 * Defines the MVP pieces for a paged list of a user's comics with per-row collect and uncollect.
 * The Presenter's getData takes only a LoadStatus, while the Model needs userId, type and page,
 * and the View exposes userId() and type(). Collect calls send only a comic id to the Model, while
 * the position stays with the Presenter so each result names its row.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseListView;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.info.bean.PersonInfoComicBean;

import java.util.List;

public interface AssistanceCollectionHistoryContract {
    abstract class Model extends BaseNetModel {

        public abstract void getData(long userId, int type, int page, final NetCallback<ListBean<PersonInfoComicBean>> callBack);

        public abstract void collection(int id, NetCallback<String> callback);

        public abstract void unCollection(int id, NetCallback<String> callback);
    }

    interface View extends IBaseListView {
        long userId();

        int type();

        /**
         * The LoadStatus given to getData comes back here with the page, so the View can tell a
         * first load from a refresh or more.
         */
        void getDataSuccess(LoadStatus status, List<PersonInfoComicBean> data);

        void collectionSuccess(int position);

        void collectionFail(int position);

        void unCollectionSuccess(int position);

        void unCollectionFail(int position);

        void collectionLoading(int position);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getData(LoadStatus status);

        public abstract void collection(int id, int position);

        public abstract void unCollection(int id, int position);
    }
}

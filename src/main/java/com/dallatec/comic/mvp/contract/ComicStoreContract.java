/*
 * Defines the comic store screen's calls: store sections, hot searches, collecting and
 * uncollecting a comic by id, a share report and the app configuration. Each Presenter call has a
 * Model call taking a NetCallback, and results reach the View through its success and fail
 * methods. The Model returns a ComicStoreParentBean while the View takes a List<ComicStore>, so
 * the Presenter converts between them.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.config.bean.ConfigBean;
import com.dallatec.comic.ui.search.bean.HotSearchBean;
import com.dallatec.comic.ui.store.bean.ComicStore;
import com.dallatec.comic.ui.store.bean.ComicStoreParentBean;

import java.util.List;

public interface ComicStoreContract {
    interface IComicStoreView extends IBaseView {

        /**
         * isMissionReward comes along with the section list.
         */
        void getDataSuccess(List<ComicStore> data, boolean isMissionReward);

        void finishRefresh();

        void getHotSearchSuccess(List<HotSearchBean> data);

        void getHotSearchFail();

        void collectionComicSuccess();

        void delCollectionComicSuccess();

        /**
         * Takes only an int version code, apart from obtainConfigSuccess, which gets the whole
         * ConfigBean.
         */
        void checkConfigVersion(int versionCode);

        void obtainConfigSuccess(ConfigBean config);

        void obtainConfigFail();
    }

    abstract class IComicStoreModel extends BaseNetModel {
        public abstract void getData(final NetCallback<ComicStoreParentBean> callBack);

        public abstract void getHotSearch(final NetCallback<List<HotSearchBean>> callBack);

        public abstract void collectionComic(int comicId, final NetCallback<String> callBack);

        /**
         * The share report takes no comic id, only the callback.
         */
        public abstract void shareSuccess(final NetCallback<String> callBack);

        public abstract void delCollectionComic(int comicId, final NetCallback<String> callBack);

        public abstract void obtainConfig(NetCallback<ConfigBean> callback);
    }

    abstract class IComicStorePresenter extends BasePresenter<IComicStoreView, IComicStoreModel> {
        /**
         * showLoading exists only on the Presenter; the Model's getData takes just a callback.
         */
        public abstract void getData(boolean showLoading);

        public abstract void getHotSearch();

        public abstract void collectionComic(int comicId);

        public abstract void delCollectionComic(int comicId);

        public abstract void shareSuccess();

        public abstract void obtainConfig();
    }
}

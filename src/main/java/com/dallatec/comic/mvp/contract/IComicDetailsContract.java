/*
 * Defines the comic details screen: loading a comic by id, and collecting or uncollecting it. The
 * Presenter's loadData adds an isFirst flag that the Model doesn't take, and the View's
 * loadSuccess receives it back with an isError flag.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.details.bean.ComicDetailsBean;

public interface IComicDetailsContract {
    interface IComicDetailsView extends IBaseView {
        /**
         * isFirst is the flag given to the Presenter's loadData, returned with the data.
         */
        void loadSuccess(ComicDetailsBean data, boolean isFirst, boolean isError);

        void collectionComicSuccess();

        void delCollectionComicSuccess();
    }

    abstract class IComicDetailsModel extends BaseNetModel {

        /**
         * Takes only the comic id and callback.
         */
        public abstract void loadData(int comicId, final NetCallback<ComicDetailsBean> callBack);

        public abstract void collectionComic(int comicId, final NetCallback<String> callBack);

        public abstract void delCollectionComic(int comicId, final NetCallback<String> callBack);

    }

    abstract class IComicDetailsPresenter extends BasePresenter<IComicDetailsView, IComicDetailsModel> {
        public abstract void loadData(int comicId, boolean isFirst);

        public abstract void collectionComic(int comicId);

        public abstract void delCollectionComic(int comicId);
    }
}

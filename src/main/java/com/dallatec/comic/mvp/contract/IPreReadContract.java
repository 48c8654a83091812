/*
 * Declares the contract for the collectionComic and delCollectionComic calls, both keyed by
 * comicId. The presenter's methods take the id alone, and the model's matching methods add a
 * NetCallback typed to String. The view gets a no-argument success callback for each call and has
 * no failure callback.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;

public interface IPreReadContract {
    interface IPreReadView extends IBaseView {
        void collectionComicSuccess();

        void delCollectionComicSuccess();
    }

    abstract class IPreReadPresenter extends BasePresenter<IPreReadContract.IPreReadView, IPreReadContract.IPreReadModel> {

        public abstract void collectionComic(int comicId);

        public abstract void delCollectionComic(int comicId);
    }

    abstract class IPreReadModel extends BaseNetModel {
        public abstract void collectionComic(int comicId, NetCallback<String> netCallback);

        public abstract void delCollectionComic(int comicId, NetCallback<String> netCallback);

    }
}

/*
 * Declares the contract for a sheet details screen: loading its data by id, sending a barrage
 * line, and collecting or uncollecting its comics. The presenter's int id corresponds to the
 * model's sheetId, and getData returns a SpecialDetailsBean. sendBarrageSuccess gives back content
 * and hexColor rather than the model's BarrageBackBean, so the presenter must keep both values
 * across the call.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.special.bean.BarrageBackBean;
import com.dallatec.comic.ui.special.bean.SpecialDetailsBean;

public interface ISpecialDetailsContract {
    interface ISpecialDetailsView extends IBaseView {
        void getDataSuccess(SpecialDetailsBean specialDetailsBean);

        void finishRefresh();

        void sendBarrageSuccess(String content, String hexColor);

        void collectionComicSuccess(int position);

        void delCollectionComicSuccess(int position);
    }

    abstract class ISpecialDetailsPresenter extends BasePresenter<ISpecialDetailsContract.ISpecialDetailsView, ISpecialDetailsContract.ISpecialDetailsModel> {

        /**
         * hexColor stops at the presenter. The model's sendBarrage gets only sheetId, content and
         * color.
         */
        public abstract void sendBarrage(int id, String content, String color, String hexColor);

        /**
         * isRefresh has no place in the model's getData, which takes only the sheetId;
         * finishRefresh is the view's separate callback.
         */
        public abstract void getData(int id, boolean isRefresh);

        /**
         * Only comicId goes to the model. The success callbacks report the position, so the
         * presenter must keep it.
         */
        public abstract void collectionComic(int position, int comicId);

        /**
         * Works like collectionComic: the position stays with the presenter and comes back through
         * delCollectionComicSuccess.
         */
        public abstract void delCollectionComic(int position, int comicId);
    }

    abstract class ISpecialDetailsModel extends BaseNetModel {
        public abstract void sendBarrage(int sheetId, String content, String color, NetCallback<BarrageBackBean> netCallback);

        public abstract void getData(int sheetId, NetCallback<SpecialDetailsBean> netCallback);

        public abstract void collectionComic(int comicId, NetCallback<String> netCallback);

        public abstract void delCollectionComic(int comicId, NetCallback<String> netCallback);

    }
}

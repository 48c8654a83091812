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

        void collectionComicSuccess(int comicId);

        void delCollectionComicSuccess(int comicId);
    }

    abstract class ISpecialDetailsPresenter extends BasePresenter<ISpecialDetailsContract.ISpecialDetailsView, ISpecialDetailsContract.ISpecialDetailsModel> {

        /**
         * authorCode stops at the presenter. The model's sendBarrage gets only sheetId, color and
         * content.
         */
        public abstract void sendBarrage(int id, String color, String content, String authorCode);

        public abstract void getData(int id, boolean isShowDialog);

        /**
         * Only collectionId goes to the model. The success callbacks report a comicId, so the
         * presenter must supply it.
         */
        public abstract void collectionComic(int id, int collectionId);

        public abstract void delCollectionComic(int id, int collectionId);
    }

    abstract class ISpecialDetailsModel extends BaseNetModel {
        public abstract void sendBarrage(int sheetId, String color, String content, NetCallback<BarrageBackBean> netCallback);

        /**
         * sheetId here is the same value as the presenter's id.
         */
        public abstract void getData(int sheetId, NetCallback<SpecialDetailsBean> netCallback);

        public abstract void collectionComic(int collectionId, NetCallback<String> netCallback);

        public abstract void delCollectionComic(int collectionId, NetCallback<String> netCallback);

    }
}

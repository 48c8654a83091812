package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.details.bean.ComicBean;

import java.util.List;

public interface ComicLabelLikeContract {
    interface View extends IBaseView {
        void getDataSuccess(List<ComicBean> data);

        boolean isLike();

        String getSort();
    }

    abstract class Model extends BaseNetModel {
        /**
         * isHotList and sortId are passed explicitly; the presenter's getData takes none, and the
         * View exposes isLike() and getSort().
         */
        public abstract void getData(boolean isHotList, String sortId, final NetCallback<List<ComicBean>> callBack);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getData();
    }
}

/*
 * Declares the three roles for the discovery page: the view receives index items, the model
 * fetches the raw page bean over the network, and the presenter connects them and decides whether
 * a loading indicator is shown.
 */
package com.dallatec.comic.ui.home.find;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.find.bean.FindBean;
import com.dallatec.comic.ui.home.find.bean.FindIndexItemsBean;

import java.util.List;

public interface FindContract {

    interface View extends IBaseView {
        /**
         * 加载页面数据
         */
        void loadDataSuccess(List<FindIndexItemsBean> bean);
    }

    /**
     * The model returns the whole FindBean; the presenter takes the index item list out of it for
     * the view.
     */
    abstract class Model extends BaseNetModel {
        /**
         * 加载页面数据
         */
        public abstract void loadData(NetCallback<FindBean> netCallback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 加载页面数据
         */
        public abstract void loadData(boolean showProgress);

    }
}

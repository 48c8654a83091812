/*
 * Declares a single-request wallet contract. The model fetches a NewWalletBean through a
 * NetCallback, the presenter's getData takes only a showLoading flag, and the view receives the
 * bean in getDataSuccess. The nested types are named plainly View, Model and Presenter.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.wallet.NewWalletBean;

public interface NewWalletContract {

    interface View extends IBaseView {
        void getDataSuccess(NewWalletBean bean);
    }

    abstract class Model extends BaseNetModel {
        public abstract void getData(NetCallback<NewWalletBean> netCallback);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getData(boolean showLoading);
    }

}

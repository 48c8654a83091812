/*
 * Declares the medal screen contract. The model loads a MedalBean either with no id or for a given
 * long user id, and sets a medal by its type string, answering with a Boolean.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.medal.bean.MedalBean;

public interface MyMedalContract {

    interface IMyMedalView extends IBaseView {
        void getDataSuccess(MedalBean bean);
        void getDataFail();
        void setMedalSuccess(int position,boolean load);
        void finishRefresh();
    }

    abstract class IMyMedalModel extends BaseNetModel {
        public abstract void getData(NetCallback<MedalBean> netCallback);
        public abstract void getData(long userId,NetCallback<MedalBean> netCallback);
        public abstract void setMedal(String medalType, NetCallback<Boolean> netCallback);
    }

    abstract class IMyMedalPresenter extends BasePresenter<IMyMedalView, IMyMedalModel> {
        public abstract void getData(boolean showLoading);
        public abstract void getData(long userId,boolean showLoading);
        /**
         * position is not passed to the model's setMedal. It reappears as the first argument of
         * setMedalSuccess, next to a load flag.
         */
        public abstract void setMedal(String medalType,int position);
    }
}

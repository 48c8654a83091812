/*
 * Declares a user profile contract that loads a list of PersonInfoBean and follows a user.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.info.bean.PersonInfoBean;

import java.util.List;

public interface PersonInfoContract {

    interface View extends IBaseView {
        void getDataSuccess(List<PersonInfoBean> bean);
        /**
         * The presenter methods take no user id, while the model's getData and follow each need a
         * long id. This getter is the view's source of that id.
         */
        long userId();
        void setFollowBtn(String follow);
        void followLoading();
        void followSuccess(String follow);
        void followFail();
    }

    abstract class Model extends BaseNetModel {
        public abstract void getData(long id, NetCallback<PersonInfoBean> netCallback);
        public abstract void follow(long userId, NetCallback<String> netCallback);
    }

    abstract class Presenter extends BasePresenter<View, Model>  {
        public abstract void getData(boolean showLoading);
        /**
         * The model's follow answer is a String, the same type that followSuccess and setFollowBtn
         * take. A followLoading and followFail pair surrounds the request.
         */
        public abstract void follow();
    }
}

package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.find.bean.FindBean;

public interface ICityContract {
    interface ICityView extends IBaseView {
        /**
         * The View also declares getData(), the same name as the presenter's.
         */
        void getData();

        void getActivitysSuccess(String json, String date);
    }

    abstract class ICityModel extends BaseNetModel {

        public abstract void getData(final NetCallback<String> callBack);

        public abstract void getActivitys(final NetCallback<String> callBack);

        public abstract void loadDialogData(NetCallback<FindBean> callBack);
    }

    abstract class ICityPresenter extends BasePresenter<ICityView, ICityModel> {
        public abstract void getData();

        /**
         * The Model's getActivitys takes only a callback, with no date.
         */
        public abstract void getActivitys(String date);

        /**
         * showLoading is a presenter flag; the Model call has no such argument.
         */
        public abstract void loadDialogData(boolean showLoading);
    }
}

/*
 * Declares the registration contract. sendCode takes a phone number and registerCheck takes a code
 * and the phone, and each model counterpart adds a NetCallback typed to String. The view offers
 * startCountDown and a registerCheckSuccess callback that carries no data, and there is no failure
 * callback.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;

public interface IRegisterContract {
    interface IRegisterView extends IBaseView {
        void startCountDown();

        void registerCheckSuccess();
    }

    abstract class IRegisterPresenter extends BasePresenter<IRegisterView, IRegisterContract.IRegisterModel> {

        public abstract void sendCode(String phone);

        public abstract void registerCheck(String code, String phone);

    }

    abstract class IRegisterModel extends BaseNetModel {
        public abstract void sendCode(String phone, NetCallback<String> netCallback);

        public abstract void registerCheck(String code, String phone, NetCallback<String> netCallback);
    }
}

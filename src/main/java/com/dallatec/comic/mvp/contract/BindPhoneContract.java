/*
 * Defines binding a phone number in two steps: sendCode requests a code for the number, then bind
 * submits the number with that code. The Presenter methods take no arguments, while the View
 * supplies both values through getPhone() and getCode() and receives startCountDown and
 * bindPhoneSuccess back.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;

import org.json.JSONObject;

public interface BindPhoneContract {
    interface IBindPhoneView extends IBaseView {
        String getPhone();

        String getCode();

        void startCountDown();

        void bindPhoneSuccess();
    }

    abstract class IBindPhoneModel extends BaseNetModel {
        public abstract void sendCode(String phone, final NetCallback<String> callBack);

        /**
         * Takes the phone number and the verification code.
         */
        public abstract void bind(String phone, String code, NetCallback<JSONObject> callBack);
    }

    abstract class IBindPhonePresenter extends BasePresenter<IBindPhoneView, IBindPhoneModel> {
        public abstract void sendCode();

        public abstract void bind();
    }
}

/*
 * Declares a phone number change flow. The first step sends a verification code to a phone number,
 * and the second binds the new number using the old number and that code.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;

import org.json.JSONObject;

public interface ReplacePhoneContract {

    interface IReplacePhoneView extends IBaseView {
        String getOldPhone();
        String getNewPhone();
        String getCode();
        void startCountDown();
        void bindPhoneSuccess();
    }

    abstract class IReplacePhoneModel extends BaseNetModel {
        public abstract void sendCode(String phone,NetCallback<String> netCallback);
        public abstract void bind(String oldPhone,String newPhone,String code,NetCallback<JSONObject> netCallback);
    }

    abstract class IReplacePhonePresenter extends BasePresenter<IReplacePhoneView, IReplacePhoneModel> {
        /**
         * The presenter methods have no parameters. The phone numbers and code that the model
         * needs must therefore come from the view's getters. The model answers bind with a raw
         * JSONObject.
         */
        public abstract void sendCode();
        public abstract void bind();
    }
}

/*
 * Declares the login contract for password, SMS-code, WeChat and QQ login. The presenter's methods
 * take only user input. Each model login method also takes an int readerComicId first, which the
 * presenter receives through setReaderComicId, and returns a UserBean through NetCallback.
 * sendCode returns a String, and the view offers startCountDown for the code step.
 */
package com.dallatec.comic.mvp.contract;

import android.content.Intent;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.init.bean.UserBean;

public interface ILoginContract {
    interface ILoginView extends IBaseView {
        void loginSuccess(UserBean backBean);

        void startCountDown();
    }

    abstract class ILoginPresenter extends BasePresenter<ILoginContract.ILoginView, ILoginContract.ILoginModel> {

        public abstract void wxLogin();

        public abstract void qqLogin();

        public abstract void pwdLogin(String account, String password);

        /**
         * code comes before phone here and in the model's codeLogin; both are Strings, so a swap
         * still compiles.
         */
        public abstract void codeLogin(String code, String phone);

        public abstract void sendCode(String phone);

        public abstract void setReaderComicId(int readerComicId);

        /**
         * The parameters match Activity.onActivityResult, so a host screen can forward its own
         * result unchanged.
         */
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    }

    abstract class ILoginModel extends BaseNetModel {

        public abstract void pwdLogin(int readerComicId, String account, String password, NetCallback<UserBean> netCallback);

        public abstract void codeLogin(int readerComicId, String code, String phone, NetCallback<UserBean> netCallback);

        public abstract void sendCode(String phone, NetCallback<String> netCallback);

        /**
         * One model method serves both third-party logins: loginType picks QQ or WX, and
         * accessToken goes with it.
         */
        public abstract void login(int readerComicId, LOGIN_TYPE loginType, String accessToken, NetCallback<UserBean> netCallback);
    }


    /**
     * The Strings differ from the constant names for WX, which gives WE_CHAT from getType while QQ
     * gives QQ, so code that needs the type String must use getType rather than name().
     */
    enum LOGIN_TYPE {
        QQ("QQ"),
        WX("WE_CHAT");

        String type;

        LOGIN_TYPE(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}

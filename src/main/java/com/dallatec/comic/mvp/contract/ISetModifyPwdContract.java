/*
 * Declares the contract for changing a password with the old one, resetting it by phone after an
 * SMS-code check, and setting one. The model's settingModifyPwd, modifyPwd and setPwd each take an
 * int readerComicId first, which the presenter receives through setReaderComicId, and they return
 * a UserBean to success. sendCode and modifyPwdCheck return Strings, and the view has
 * startCountDown and modifyPwdCheckSuccess for that step.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.init.bean.UserBean;

public interface ISetModifyPwdContract {
    interface ISettingModifyPwdView extends IBaseView {
        void success(UserBean userBean);

        void startCountDown();

        void modifyPwdCheckSuccess();
    }

    abstract class ISetModifyPwdPresenter extends BasePresenter<ISetModifyPwdContract.ISettingModifyPwdView, ISetModifyPwdContract.ISettingModifyPwdMode> {

        /**
         * newPwd comes before oldPwd here and in the model; both are Strings, so a swap still
         * compiles.
         */
        public abstract void settingModifyPwd(String newPwd, String oldPwd);

        /**
         * Takes the phone number and the new password, in the order the model's modifyPwd takes
         * them.
         */
        public abstract void modifyPwd(String phone, String pwd);

        public abstract void sendCode(String phone);

        public abstract void modifyPwdCheck(String phone, String code);

        public abstract void setPwd(String phone, String pwd);

        public abstract void setReaderComicId(int readerComicId);
    }

    abstract class ISettingModifyPwdMode extends BaseNetModel {

        public abstract void settingModifyPwd(int readerComicId, String newPwd, String oldPwd, NetCallback<UserBean> netCallback);

        public abstract void modifyPwd(int readerComicId, String phone, String pwd, NetCallback<UserBean> netCallback);

        public abstract void sendCode(String phone, NetCallback<String> netCallback);

        public abstract void modifyPwdCheck(String phone, String code, NetCallback<String> netCallback);

        public abstract void setPwd(int readerComicId, String phone, String pwd, NetCallback<UserBean> netCallback);

    }

}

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

    /**
     * The model type is ISettingModifyPwdMode. The view and model names differ from the contract's
     * own name.
     */
    abstract class ISetModifyPwdPresenter extends BasePresenter<ISetModifyPwdContract.ISettingModifyPwdView, ISetModifyPwdContract.ISettingModifyPwdMode> {

        public abstract void settingModifyPwd(String oldPwd, String newPwd);

        /**
         * The model's modifyPwd names its Strings oldPwd and newPwd while the presenter's are
         * newPwd and reNewPwd. Values bind by position, not name.
         */
        public abstract void modifyPwd(String newPwd, String reNewPwd);

        public abstract void sendCode(String phone);

        public abstract void modifyPwdCheck(String phone, String code);

        public abstract void setPwd(String newPwd, String reNewPwd);

        /**
         * readerComicId is stored here. No other presenter method takes it, yet three model calls
         * need it first.
         */
        public abstract void setReaderComicId(int readerComicId);
    }

    abstract class ISettingModifyPwdMode extends BaseNetModel {

        public abstract void settingModifyPwd(int readerComicId, String oldPwd, String newPwd, NetCallback<UserBean> netCallback);

        public abstract void modifyPwd(int readerComicId, String oldPwd, String newPwd, NetCallback<UserBean> netCallback);

        public abstract void sendCode(String phone, NetCallback<String> netCallback);

        public abstract void modifyPwdCheck(String phone, String code, NetCallback<String> netCallback);

        public abstract void setPwd(int readerComicId, String pwd, String rePwd, NetCallback<UserBean> netCallback);

    }

}

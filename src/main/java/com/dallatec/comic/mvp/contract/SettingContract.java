/*
 * Declares the settings screen contract, covering five actions: toggling a sign notice, logging
 * out, setting push options per type, checking the version, and reading or clearing the cache.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.dialog.UpdateDialog;
import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;

public interface SettingContract {
    interface ISettingView extends IBaseView {
        void changeSignNoticeSuccess(int status);
        void loginOutSuccess();
        void getVersion(UpdateDialog.VersionBean versionBean);
        void setCacheSize(String text);
        /**
         * The model's setPush answers with an Integer. The view instead gets the type string back
         * with a boolean success flag.
         */
        void setPushSuccess(String type,boolean suc);
    }

    abstract class ISettingModel extends BaseNetModel {
        public abstract void changeSignNotice(NetCallback<Integer> netCallback);
        public abstract void loginOut(NetCallback<String> netCallback);
        public abstract void setPush(String type, NetCallback<Integer> netCallback);
        public abstract void checkVersion(NetCallback<UpdateDialog.VersionBean> netCallback);
    }

    abstract class ISettingPresenter extends BasePresenter<ISettingView, ISettingModel> {
        public abstract void changeSignNotice();
        public abstract void loginOut();
        /**
         * getCache and clearCache have no model counterpart. The cache size reaches the view as
         * display text through setCacheSize.
         */
        public abstract void getCache();
        public abstract void setPush(String type);
        public abstract void checkVersion();
        public abstract void clearCache();
    }
}

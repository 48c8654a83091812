/*
 * Drives the password screens: sending a verification code, checking it, setting a password,
 * resetting it by mobile, and changing it with the old password. Each request shows a progress
 * dialog on the host Activity and dismisses it in both callbacks before reporting the result.
 * attachView must run first so the Activity is known. setReaderComicId should run before the three
 * password calls, since comicId is sent with each of them and stays 0 otherwise. A successful
 * password call updates fields on the returned UserBean and then hands it to view.success.
 */
package com.dallatec.comic.mvp.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ISetModifyPwdContract;
import com.dallatec.comic.mvp.model.SetModifyPwdMode;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.ProgressDialogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

public class SetModifyPwdPresenter extends ISetModifyPwdContract.ISetModifyPwdPresenter {

    /**
     * Id sent with each password request. It is set only through setReaderComicId and is 0 until
     * then.
     */
    private int comicId;
    /**
     * Host Activity for progress dialogs. It is null before attachView or when a Fragment view has
     * no Activity, and in either case no dialog is shown.
     */
    private Activity activity;

    /**
     * Skips the dismiss when no Activity is known, matching showProgressDialog, which shows
     * nothing in that case.
     */
    private void dismissProgressDialog() {
        if (activity != null) {
            ProgressDialogUtil.dismiss();
        }
    }

    private void showProgressDialog(String msg) {
        if (activity != null) {
            ProgressDialogUtil.show(activity, msg);
        }
    }

    @Override
    protected BaseModel createModel() {
        return createSetModifyPwdModel();
    }

    @Override
    public void attachView(ISetModifyPwdContract.ISettingModifyPwdView view) {
        super.attachView(view);
        // The view must be an Activity or a support Fragment, because any other type fails this
        // cast. A Fragment's getActivity can return null, which leaves dialogs disabled.
        activity = this.view instanceof Activity ? (Activity) this.view : ((Fragment) this.view).getActivity();
    }

    protected ISetModifyPwdContract.ISettingModifyPwdMode createSetModifyPwdModel() {
        return new SetModifyPwdMode();
    }

    @Override
    public void modifyPwd(final String mobile, String pwd) {
        showProgressDialog("正在设置密码...");
        // Network failures in the password calls use ToastUtil.show, whereas the code-sending and
        // code-checking calls use showError.
        model.modifyPwd(comicId, mobile, pwd, new NetCallback<UserBean>() {
            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                ToastUtil.show(message);
            }

            @Override
            public void onSuccess(BaseBean<UserBean> bean) {
                dismissProgressDialog();
                if (bean.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.set_pwd_success));
                    UserBean user = bean.getData();
                    // Before the view receives the returned user, its mobile is set to the number
                    // sent in the request and its third type to 4.
                    user.setMobile(mobile);
                    user.setThirdType(4);
                    view.success(user);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void modifyPwdCheck(final String mobile, String code) {
        showProgressDialog("正在校验验证码，请稍后...");
        model.modifyPwdCheck(mobile, code, new NetCallback<String>() {
            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                ToastUtil.showError(message);
            }

            @Override
            public void onSuccess(BaseBean<String> bean) {
                dismissProgressDialog();
                if (bean.isSuccess()) {
                    // Only a server-confirmed code lets the view move on. Any failure leaves it on
                    // the current step and shows an error toast.
                    view.modifyPwdCheckSuccess();
                } else {
                    ToastUtil.showError(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void sendCode(String mobile) {
        showProgressDialog("正在发送验证码，请稍后...");
        model.sendCode(mobile, new NetCallback<String>() {
            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                ToastUtil.showError(message);
            }

            @Override
            public void onSuccess(BaseBean<String> bean) {
                dismissProgressDialog();
                if (bean.isSuccess()) {
                    // The countdown starts only once the server accepts the send, so a failed send
                    // does not start it.
                    view.startCountDown();
                } else {
                    ToastUtil.showError(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void setPwd(final String mobilePhone, String pwd) {
        showProgressDialog("正在设置密码...");
        model.setPwd(comicId, mobilePhone, pwd, new NetCallback<UserBean>() {
            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                ToastUtil.show(message);
            }

            @Override
            public void onSuccess(BaseBean<UserBean> bean) {
                dismissProgressDialog();
                if (bean.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.set_pwd_success));
                    UserBean user = bean.getData();
                    user.setMobile(mobilePhone);
                    user.setThirdType(4);
                    view.success(user);
                    // This call alone also saves the is_first_register flag as false in
                    // ConfigService after a success.
                    ConfigService.saveValue("is_first_register", false);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void setReaderComicId(int comicId) {
        this.comicId = comicId;
    }

    @Override
    public void settingModifyPwd(String newPwd, String oldPwd) {
        showProgressDialog("正在设置密码...");
        // Sends the new and old passwords together with comicId. The response is handled the same
        // way as in the other password calls.
        model.settingModifyPwd(comicId, newPwd, oldPwd, new NetCallback<UserBean>() {
            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                ToastUtil.show(message);
            }

            @Override
            public void onSuccess(BaseBean<UserBean> bean) {
                dismissProgressDialog();
                if (bean.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.set_pwd_success));
                    UserBean user = bean.getData();
                    user.setMobile(newPwd);
                    user.setThirdType(4);
                    view.success(user);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

}

/*
 * Runs the phone registration steps. sendCode requests a verification code and starts the view's
 * countdown, and registerCheck submits the code and phone and reports success to the view.
 * Progress appears in a modal dialog that needs an Activity, which attachView resolves once from
 * the view. Both dialog helpers do nothing while that Activity is null.
 */
package com.dallatec.comic.mvp.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IRegisterContract;
import com.dallatec.comic.mvp.model.RegisterModel;
import com.dallatec.comic.util.ProgressDialogUtil;
import com.dallatec.comic.util.ToastUtil;

public class RegisterPresenter extends IRegisterContract.IRegisterPresenter {


    /**
     * Host Activity for the progress dialog. It is null when the view is a Fragment that was not
     * attached to an Activity at attach time.
     */
    private Activity activity;

    private void dismissProgressDialog() {
        if (activity != null) {
            ProgressDialogUtil.dismiss();
        }
    }


    private void showProgressDialog(String message) {
        if (activity != null) {
            ProgressDialogUtil.show(activity, message);
        }
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    @Override
    public void attachView(IRegisterContract.IRegisterView registerView) {
        super.attachView(registerView);
        // The cast assumes the view is either an Activity or a support Fragment; any other type
        // throws ClassCastException here.
        if (view instanceof Activity) {
            activity = (Activity) view;
        } else {
            activity = ((Fragment) view).getActivity();
        }
    }

    protected IRegisterContract.IRegisterModel newModel() {
        return new RegisterModel();
    }

    @Override
    public void registerCheck(String code, String phone) {
        showProgressDialog("正在注册中，请稍后...");
        model.registerCheck(code, phone, new NetCallback<String>() {
            @Override
            public void onFail(String errorMsg) {
                dismissProgressDialog();
                // Network failures are shown to the user with the callback's message, as well as
                // closing the dialog.
                ToastUtil.showError(errorMsg);
            }

            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                dismissProgressDialog();
                if (baseBean.isSuccess()) {
                    view.registerCheckSuccess();
                } else {
                    ToastUtil.showError(baseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void sendCode(String phone) {
        showProgressDialog("正在发送验证码，请稍后...");
        model.sendCode(phone, new NetCallback<String>() {
            @Override
            public void onFail(String errorMsg) {
                dismissProgressDialog();
                ToastUtil.showError(errorMsg);
            }

            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                dismissProgressDialog();
                if (baseBean.isSuccess()) {
                    // The countdown starts only once the server accepts the send request, not when
                    // the request is made.
                    view.startCountDown();
                } else {
                    ToastUtil.showError(baseBean.getMsg());
                }

            }
        });
    }

}

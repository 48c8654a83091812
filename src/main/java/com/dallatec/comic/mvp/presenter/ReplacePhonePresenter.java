/*
 * Changes the account's bound phone number. sendCode requests a verification code for the new
 * number, and bind checks the form and then submits the old phone, new phone and code. Input is
 * read from the view on each call rather than passed in. After a successful bind, the new number
 * is written to local config under user_phone so that later reads see it.
 */
package com.dallatec.comic.mvp.presenter;

import android.text.TextUtils;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ReplacePhoneContract;
import com.dallatec.comic.mvp.model.ReplacePhoneModel;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

import org.json.JSONObject;

public class ReplacePhonePresenter extends ReplacePhoneContract.IReplacePhonePresenter {

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected ReplacePhoneContract.IReplacePhoneModel newModel() {
        return new ReplacePhoneModel();
    }

    @Override
    public void bind() {
        // Checks run in form order and stop at the first failure with a toast. No request is made
        // until the old phone, the new phone, its format and the code all pass.
        final String oldPhone = view.getOldPhone();
        if (TextUtils.isEmpty(oldPhone)) {
            ToastUtil.show(ResUtil.getString(R.string.please_input_old_phone));
            return;
        }
        final String newPhone = view.getNewPhone();
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtil.show(ResUtil.getString(R.string.please_input_new_phone));
            return;
        }
        //不足11位 或 0 开头 视为无效号码
        if (newPhone.length() < 11 || newPhone.startsWith("0")) {
            ToastUtil.show(ResUtil.getString(R.string.please_input_correct_phone));
            return;
        }
        String code = view.getCode();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(ResUtil.getString(R.string.please_input_code));
            return;
        }

        view.showWaitLoading();
        model.bind(oldPhone, newPhone, code, new NetCallback<JSONObject>() {
            @Override
            public void onFail(String errorMsg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<JSONObject> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.bind_phone_success));
                    view.bindPhoneSuccess();
                    // Saved after bindPhoneSuccess, so the local copy changes only when the server
                    // accepted the new number. newPhone is final so that the callback can use it.
                    ConfigService.saveValue("user_phone", newPhone);
                } else {
                    ToastUtil.show(baseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void sendCode() {
        // The code is sent to the new number, and only emptiness is checked here; the format rule
        // applies only in bind.
        String phone = view.getNewPhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(ResUtil.getString(R.string.please_input_phone));
            return;
        }
        view.showWaitLoading();
        model.sendCode(phone, new NetCallback<String>() {
            @Override
            public void onFail(String errorMsg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.startCountDown();
                } else {
                    ToastUtil.show(baseBean.getMsg());
                }
            }
        });
    }

}

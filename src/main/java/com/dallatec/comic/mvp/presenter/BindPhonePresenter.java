/*
 * Binds a phone number in two steps that the view triggers. sendCode validates the phone and
 * requests a verification code, starting the view's countdown only on success; bind then submits
 * the phone and the code. Both methods read their input from the view, stop with a toast on bad
 * input, show a wait loader during the request and hide it on every reply.
 */
package com.dallatec.comic.mvp.presenter;

import android.text.TextUtils;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.BindPhoneContract;
import com.dallatec.comic.mvp.model.BindPhoneModel;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

import org.json.JSONObject;

public class BindPhonePresenter extends BindPhoneContract.IBindPhonePresenter {

    @Override
    protected BaseModel createModel() {
        return createBindPhoneModel();
    }

    protected BindPhoneContract.IBindPhoneModel createBindPhoneModel() {
        return new BindPhoneModel();
    }

    @Override
    public void bind() {
        String phone = view.getPhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(ResUtil.getString(R.string.please_input_phone));
            return;
        }
        String code = view.getCode();
        // bind only checks that the phone and code are non-empty; the length and leading-zero rule
        // is applied in sendCode alone.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(ResUtil.getString(R.string.please_input_code));
            return;
        }
        view.showWaitLoading();
        model.bind(phone, code, new NetCallback<JSONObject>() {
            @Override
            public void onSuccess(BaseBean<JSONObject> bean) {
                view.hideLoading();
                if (bean.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.bind_phone_success));
                    view.bindPhoneSuccess();
                    // The phone is stored under "user_phone" only after the server accepts the
                    // binding; this method leaves the stored value untouched on a rejected or
                    // failed call.
                    ConfigService.saveValue("user_phone", phone);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                // A transport failure only hides the loader; no message is shown for it here.
                view.hideLoading();
            }
        });
    }

    @Override
    public void sendCode() {
        String phone = view.getPhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(ResUtil.getString(R.string.please_input_phone));
            return;
        }
        // Rejects input shorter than 11 characters or starting with "0": a 10-character entry is
        // refused, while a 12-character one passes because there is no upper bound or digit check.
        if (phone.length() < 11 || phone.startsWith("0")) {
            ToastUtil.show(ResUtil.getString(R.string.please_input_correct_phone));
            return;
        }
        view.showWaitLoading();
        model.sendCode(phone, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                view.hideLoading();
                if (bean.isSuccess()) {
                    view.startCountDown();
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }
        });
    }
}

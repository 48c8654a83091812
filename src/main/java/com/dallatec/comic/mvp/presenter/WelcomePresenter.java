/*
 * Drives a splash screen. It starts the view's countdown before asking for ad data, so the
 * countdown runs whether or not an ad arrives. It also reports the install channel once and
 * records the outcome in ConfigService under is_app_activation.
 */
package com.dallatec.comic.mvp.presenter;

import android.text.TextUtils;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.WelcomeContract;
import com.dallatec.comic.mvp.model.WelcomeModel;
import com.dallatec.comic.ui.init.bean.WelcomeAdBean;
import com.dallatec.comic.util.ConfigService;

/**
 * 闪屏
 */
public class WelcomePresenter extends WelcomeContract.IWelcomePresenter {

    @Override
    protected WelcomeContract.IWelcomeModel createModel() {
        return new WelcomeModel();
    }

    @Override
    public void getAdData() {
        // The countdown starts before the request, so a slow or failed ad request does not hold up
        // the screen.
        view.startCountDown();
        model.getAdData(new NetCallback<WelcomeAdBean>() {
            @Override
            public void onSuccess(BaseBean<WelcomeAdBean> responseData) {
                if (responseData.isSuccess()) {
                    WelcomeAdBean data = responseData.getData();
                    // The data is passed to the view as returned, including null.
                    view.getAdDataSuccess(data);
                }
            }

            // Failures are ignored, and the countdown already started carries on.
            @Override
            public void onFail(String msg) {
            }
        });
    }

    @Override
    public void sendActive(String channel) {
        // An empty or null channel skips the request and leaves is_app_activation as it was.
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        model.sendActive(channel, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> responseData) {
                // true is stored only for a successful response. A failed response stores false,
                // just as a network failure does.
                ConfigService.saveValue("is_app_activation", responseData.isSuccess());
            }

            @Override
            public void onFail(String msg) {
                ConfigService.saveValue("is_app_activation", false);
            }
        });
    }
}

/*
 * Runs the launch sequence: a privacy dialog first, then SDK setup, channel activation, and either
 * the first-start gender/label screen or a runtime permission request. Once permissions are
 * granted, the presenter fetches the splash ad. getAdDataSuccess opens WelcomeAdActivity, while
 * startCountDown, called through the view contract, opens the home screen after about one second.
 * The ad path disposes the countdown so the countdown cannot also open the home screen afterwards.
 */
package com.dallatec.comic.ui.init.welcome;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatec.comic.R;
import com.dallatec.comic.base.EzmApp;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.WelcomeContract;
import com.dallatec.comic.mvp.presenter.WelcomePresenter;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.choice.ChoiceGenderLabelActivity;
import com.dallatec.comic.ui.init.bean.WelcomeAdBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.HandlerUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 欢迎
 */

public class WelcomeActivity extends BaseMvpActivity<WelcomeContract.IWelcomePresenter> implements WelcomeContract.IWelcomeView {

    private Disposable countDownDisposable;
    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_welcome;
    }

    /**
     * Back presses do nothing here; the screen closes only through finish() on one of the launch
     * paths.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Disposes the permission request and the countdown during teardown so neither callback runs
     * on a finished activity.
     */
    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        if (mPermissionSubscribe != null) {
            mPermissionSubscribe.dispose();
        }
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        HandlerUtils.clear();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {

        WelcomeActivityHelper.showPrivacyDialog(this, new WelcomeActivityHelper.OnPrivacyDialogListener() {
            @Override
            public void next() {
                // SDK initialisation happens only in this callback, after the privacy terms were
                // accepted now or on an earlier launch.
                EzmApp.application.initSDK();
                HandlerUtils.postDelay(() -> {
                    WelcomeActivityHelper.handleChannel(WelcomeActivity.this, code -> {
                        presenter.sendActive(code);
                    });

                    // "is_first_start" defaults to true, so a fresh install goes to
                    // ChoiceGenderLabelActivity and this screen finishes without asking for
                    // permissions or loading the ad.
                    if (ConfigService.getBooleanValue("is_first_start", true)) {
                        ChoiceGenderLabelActivity.start(WelcomeActivity.this);
                        finish();
                    } else {
                        requestRxPermissions();
                    }
                }, 100);

            }

            @Override
            public void finishActivity() {
                finish();
            }
        });
    }


    private Disposable mPermissionSubscribe ;
    final void requestRxPermissions() {
        mPermissionSubscribe = new RxPermissions(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(b -> {
                    // RxPermissions.request emits one combined boolean, true only when all three
                    // permissions are granted.
                    if (b) {
                        //许可
                        WelcomeActivityHelper.saveDeviceInfo();
                        presenter.getAdData();
                    } else {
                        WelcomeActivityHelper.showRefusePermissionsDialog(this);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1001 runs the permission request again, so the grants are
        // re-checked and the flow continues to the ad if they are now given.
        if (requestCode == 1001) {
            requestRxPermissions();
        }
    }

    /**
     * 获取开屏成功
     *
     * @param adBean
     */
    @Override
    public void getAdDataSuccess(WelcomeAdBean adBean) {
        // Stops the fallback countdown first so it cannot open the home screen behind the ad
        // screen.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        WelcomeAdActivity.start(context, adBean);
        finish();
    }

    @Override
    public WelcomeContract.IWelcomePresenter getPresenter() {
        return new WelcomePresenter();
    }


    @Override
    public void startCountDown() {
        // intervalRange(0, 2, 0, 1, SECONDS) emits 0 at once and 1 after one second, then
        // completes; the empty doOnNext ignores the ticks and doOnComplete opens the home screen,
        // so the wait is about one second.
        countDownDisposable = Flowable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        goHomePage();
                    }
                })
                .subscribe();
    }

    private void goHomePage() {
        HomeActivity.start(context);
        finish();
    }
}

/*
 * Collects a phone number and a verification code so a phone can be bound, and keeps the bind
 * button enabled only while both fields hold text. The send-code button runs a 60-second resend
 * countdown. Clicks on the send-code and bind buttons go to the presenter. The view contract
 * exposes the field values through getPhone and getCode, plus the startCountDown and
 * bindPhoneSuccess callbacks. Both fields share one TextWatcher, and onDestroy releases it
 * together with the countdown subscription.
 */
package com.dallatec.comic.ui.home.mine.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.BindPhoneContract;
import com.dallatec.comic.mvp.presenter.BindPhonePresenter;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.widget.CommonEditLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BindPhoneActivity extends BaseMvpActivity<BindPhoneContract.IBindPhonePresenter> implements BindPhoneContract.IBindPhoneView {

    @BindView(R.id.cel_phone)
    CommonEditLayout etPhone;
    @BindView(R.id.cel_code)
    CommonEditLayout etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    /**
     * Kept so onDestroy can stop a countdown that is still running; null until startCountDown
     * first runs.
     */
    private Disposable countDownDisposable;
    /**
     * One watcher is shared by both input fields, so an edit in either one re-evaluates the bind
     * button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkBindBtnEnabled();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Enables the button with the blue background only when both phone and code are non-empty; a
     * typed phone with an empty code leaves it disabled and grey. Only emptiness is checked, so
     * spaces count as text.
     */
    private void checkBindBtnEnabled() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            tvBind.setEnabled(true);
            tvBind.setBackgroundResource(R.drawable.shape_blue_semi_circle);
        } else {
            tvBind.setEnabled(false);
            tvBind.setBackgroundResource(R.drawable.shape_d8_semi_circle);
        }
    }

    /**
     * Plain intent with no extras; every input comes from the user on this screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BindPhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_bind_phone;
    }

    @Override
    public void bindPhoneSuccess() {
        finish();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public BindPhoneContract.IBindPhonePresenter getPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.bind_phone));
        hideLoading();
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        if (null !=  etPhone){
            etPhone.removeTextChangedListener(textWatcher);
        }
        if (null != etCode){
            etCode.removeTextChangedListener(textWatcher);
        }
    }

    @OnClick({R.id.tv_send_code, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                presenter.sendCode();
                break;
            case R.id.tv_bind:
                presenter.bind();
                break;
        }
    }

    @Override
    public void startCountDown() {
        tvSendCode.setBackgroundResource(R.drawable.shape_gray_btn_bg_conner_3);
        tvSendCode.setEnabled(false);
        // intervalRange emits 0 through 59, the first at once and then one per second, and the
        // label shows 59 minus the value, so 0 gives "59s" and 59 gives "0s". observeOn moves the
        // ticks off the timer thread onto the main thread, which the view updates need.
        countDownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) {
                        tvSendCode.setText(String.format("%ss", 59 - integer));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        tvSendCode.setBackgroundResource(R.drawable.shape_blue_btn_bg_conner_3);
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText(ResUtil.getString(R.string.get_code));
                    }
                })
                .subscribe();
    }
}

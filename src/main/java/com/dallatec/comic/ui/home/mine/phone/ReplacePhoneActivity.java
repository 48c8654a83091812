/*
 * Takes the old phone number, a new one and a verification code to replace the bound phone. The
 * confirm button is enabled only while all three fields hold text. Send-code and confirm clicks
 * are forwarded to the presenter. The view contract exposes the three field values plus the
 * startCountDown and bindPhoneSuccess callbacks. One TextWatcher is shared by the three fields,
 * and onDestroy releases it together with the 60-second resend countdown.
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
import com.dallatec.comic.mvp.contract.ReplacePhoneContract;
import com.dallatec.comic.mvp.presenter.ReplacePhonePresenter;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.widget.CommonEditLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ReplacePhoneActivity extends BaseMvpActivity<ReplacePhoneContract.IReplacePhonePresenter> implements ReplacePhoneContract.IReplacePhoneView {

    @BindView(R.id.cel_old_phone)
    CommonEditLayout etOldPhone;
    @BindView(R.id.cel_new_phone)
    CommonEditLayout etNewPhone;
    @BindView(R.id.cel_code)
    CommonEditLayout etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    /**
     * Subscription of the running countdown, kept so onDestroy can stop it; null before the first
     * countdown.
     */
    private Disposable countDownDisposable;
    /**
     * Shared by all three inputs, so an edit in any of them re-checks the confirm button.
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
     * All three fields must be non-empty to enable the button with the blue background; with old
     * and new numbers filled but no code it stays disabled and grey. Only emptiness is checked,
     * not format, and the old and new numbers may be equal.
     */
    private void checkBindBtnEnabled() {
        String oldPhone = etOldPhone.getText().toString();
        String phone = etNewPhone.getText().toString();
        String code = etCode.getText().toString();
        if (!TextUtils.isEmpty(oldPhone) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            tvBind.setEnabled(true);
            tvBind.setBackgroundResource(R.drawable.shape_blue_semi_circle);
        } else {
            tvBind.setEnabled(false);
            tvBind.setBackgroundResource(R.drawable.shape_d8_semi_circle);
        }
    }

    /**
     * Plain intent with no extras; all input comes from the user.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ReplacePhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_replace_phone;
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
    public String getNewPhone() {
        return etNewPhone.getText().toString();
    }

    @Override
    public String getOldPhone() {
        return etOldPhone.getText().toString();
    }

    @Override
    public ReplacePhoneContract.IReplacePhonePresenter getPresenter() {
        return new ReplacePhonePresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.replace_phone));
        hideLoading();
        etOldPhone.addTextChangedListener(textWatcher);
        etNewPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        if (null != etOldPhone){
            etOldPhone.removeTextChangedListener(textWatcher);
        }
        if (null != etNewPhone){
            etNewPhone.removeTextChangedListener(textWatcher);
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
        // Emits 0 to 59, the first value at once and then one per second, observed on the main
        // thread for the view updates. 59 minus the value gives labels from "59s" down to "0s".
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
